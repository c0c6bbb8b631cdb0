/*
 * Gates the screen on storage permission, then signs in, registers a push token and navigates to a
 * destination passed in its arguments. On create it checks permissions: if all are granted it runs
 * auth at once, otherwise it shows the view so the user can tap allow, and a granted result then
 * runs auth. Auth runs in the fragment scope under a loading indicator. Success posts to
 * authorized, which the observer added in onStart turns into navigation. Failures go through the
 * exception handler to a retry dialog or a date-settings dialog.
 */
package live.cupcake.android.netwa.core.auth.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import io.sentry.core.SentryLevel
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthDomain
import live.cupcake.android.netwa.core.databinding.AuthBinding
import live.cupcake.android.netwa.core.infrastructure.structure.ui.BaseViewModel
import live.cupcake.android.utils.NullableInt
import live.cupcake.android.utils.Sentry
import org.koin.android.ext.android.inject
import timber.log.Timber

class AuthViewModel : BaseViewModel<AuthBinding>(), AuthBindings {

    companion object {
        /**
         * Argument key for a NullableInt whose value is the destination id to navigate to after
         * auth; navigation throws if it is absent.
         */
        const val AFTER_AUTH_DESTINATION_KEY = "destination"

        private const val PERMISSIONS_REQUEST_CODE = 101

        /**
         * hasPermissions returns true only when every entry here is granted.
         */
        private val PERMISSIONS_REQUIRED: Array<String> =
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override val layoutId = R.layout.auth

    /**
     * Starts false so the permission prompt stays hidden unless onCreate finds a permission
     * missing.
     */
    override val shouldShowView: MutableLiveData<Boolean> = MutableLiveData(false)

    private val authDomain: AuthDomain by inject()

    private val sentry: Sentry by inject()

    /**
     * Carries no data; it is posted from the auth coroutine and consumed by the observer
     * registered in onStart.
     */
    private val authorized = MutableLiveData<Unit>()

    // Reports the failure and shows the matching dialog on the main thread
    private val exceptionHandler = object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Captures at WARNING level, then switches to the main dispatcher because dialogs must be
        // shown there; the returned event id goes into the generic error message.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val id = sentry.capture(exception, SentryLevel.WARNING)
            fragmentScope.launch(dispatchers.main) {
                handleException(exception, id)
            }
        }
    }

    /**
     * Does nothing if no activity is attached. SSLHandshakeException is checked before IOException
     * because it is a subclass and would otherwise get the network dialog.
     */
    private fun handleException(throwable: Throwable, id: String) {
        activity?.let { activity ->
            when (throwable) {
                is SSLHandshakeException -> {
                    showIncorrectDateDialog(activity)
                }
                is IOException -> {
                    showRetryDialog(activity,
                                    R.string.splash_network_error_title,
                                    getString(R.string.splash_network_error_message))
                }
                else -> {
                    showRetryDialog(activity,
                                    R.string.splash_error_title,
                                    getString(R.string.splash_error_message, id))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasPermissions()) {
            auth()
        } else {
            shouldShowView.value = true
        }
    }

    private fun auth() {
        fragmentScope.launch(exceptionHandler) {
            showLoadingWhile {
                // A throw here skips token registration and navigation and reaches
                // exceptionHandler.
                authDomain.auth()
                registerPushToken()
                authorized.postValue(Unit)
            }
        }
    }

    /**
     * Token failures are only logged, so they never block navigation after a successful auth.
     */
    private suspend fun registerPushToken() {
        try {
            val instance = FirebaseInstanceId.getInstance()
            // Tasks.await blocks the calling thread until the instance id task completes.
            val token = Tasks.await(instance.instanceId).token
            authDomain.registerPushToken(token)
        } catch (throwable: Throwable) {
            Timber.w(throwable)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observed only between onStart and onStop; a value posted while stopped is delivered when
        // observation resumes, because LiveData hands its latest value to a new observer.
        authorized.observe(viewLifecycleOwner, Observer {
            val options = NavOptions.Builder()
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .also { builder ->
                        findNavController().currentDestination?.id?.let { destination ->
                            builder.setPopUpTo(destination, true)
                        }
                    }
            // Forwards this screen's arguments unchanged to the next destination.
            findNavController().navigate(arguments?.getParcelable<NullableInt>(
                    AFTER_AUTH_DESTINATION_KEY
            )?.value ?: throw RuntimeException("Required \"value\" is missing"),
                                         arguments,
                                         options.build())
        })
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart so each restart does not add another observer.
        authorized.removeObservers(viewLifecycleOwner)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Only the first result is checked because one permission is requested; a denial leaves
        // the view shown with no further action.
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            auth()
        }
    }

    private fun hasPermissions(): Boolean {
        return PERMISSIONS_REQUIRED.all { p ->
            ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onAllowClicked() {
        // The outcome arrives in onRequestPermissionsResult.
        requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
    }

    /**
     * Not cancelable, so the only way out is retry, which restarts the whole auth flow.
     */
    private fun showRetryDialog(context: Context, @StringRes title: Int, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.splash_try_again) { _, _ -> auth() }.create().show()
    }

    /**
     * Shown for SSL handshake failures; the button opens the system date settings and does not
     * retry auth.
     */
    private fun showIncorrectDateDialog(context: Context) {
        AlertDialog.Builder(context).setTitle(R.string.splash_error_title)
                .setMessage(R.string.splash_error_date).setCancelable(false)
                .setPositiveButton(R.string.splash_correct) { _, _ ->
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }.create().show()
    }
}
