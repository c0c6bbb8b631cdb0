/*
 * Turns a throwable into a blocking error dialog. The throwable arrives in the intent built by
 * create; it is logged, sent to Sentry, and the code Sentry returns is shown in the dialog. The
 * support button copies that code to the clipboard on the io dispatcher, opens the support link
 * and finishes. The OK button only finishes.
 */
package live.cupcake.android.netwa.core.infrastructure.exception

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule
import live.cupcake.android.utils.Dispatchers
import live.cupcake.android.utils.Sentry
import live.cupcake.android.utils.extension.copyToClipBoard

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

import timber.log.Timber

class ErrorActivity : AppCompatActivity() {

    private val dispatchers: Dispatchers by inject()
    private val sentry: Sentry by inject()
    private val supportLink: String by inject(qualifier = named(InfrastructureModule.SUPPORT_LINK))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paints the window white, so the dialog appears over a blank screen instead of a
        // see-through one.
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        )

        // Reads back the throwable that create stored under the same key.
        val throwable = intent.extras?.getSerializable(THROWABLE) as Throwable

        Timber.e(throwable)

        // The message shows this code, and the support button copies it, so a user's report can be
        // matched to the captured event.
        val exceptionCode = sentry.capture(throwable)

        AlertDialog.Builder(this)
            .setTitle(R.string.error_title)
            .setMessage(getString(R.string.error_message, exceptionCode))
            .setPositiveButton(R.string.error_support) { _: DialogInterface, _: Int ->
                copyToClipBoard(
                    textToCopy = exceptionCode,
                    toastMessage = getString(R.string.exception_alert_clipboard_message),
                    dispatcher = dispatchers.io
                )
                // Opens supportLink with ACTION_VIEW, so the system picks the app that handles
                // that URI.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW
                    ).apply {
                        data = Uri.parse(supportLink)
                    }
                )
                // Finishes only after the browse intent is sent, so the error screen does not stay
                // behind it.
                finish()
            }.setNegativeButton(R.string.ok) { _: DialogInterface, _: Int ->
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {
        private const val THROWABLE = "throwable"

        fun create(context: Context, throwable: Throwable): Intent =
            Intent(context, ErrorActivity::class.java).apply {
                // NEW_TASK lets callers start this from a context that is not an activity, such as
                // the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Throwable is Serializable, so it is stored as a serializable extra and read back
                // with getSerializable.
                putExtra(THROWABLE, throwable)
            }
    }
}
