/*
 * Turns any throwable into an AlertConfig that describes the alert to show. getAlertConfig logs
 * the throwable and then picks a branch by its type. For HTTP errors, the message text is parsed
 * as JSON into a NetworkException. I/O errors become a network-error alert, and everything else
 * becomes a generic alert. The network and generic alerts report the throwable to Sentry and put
 * the returned capture value into both the message and the clipboard content. Parsed server errors
 * instead show the server's own title and message, and the Int.getString extension resolves the
 * string resources through the context.
 */
package live.cupcake.android.netwa.core.exception.domain

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.core.SentryLevel
import java.io.IOException
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionDomain
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig
import live.cupcake.android.netwa.core.exception.domain.model.AlertType
import live.cupcake.android.netwa.core.exception.domain.model.ClipBoardContent
import live.cupcake.android.netwa.core.exception.domain.model.Dismiss
import live.cupcake.android.netwa.core.exception.domain.model.NavigateTo
import live.cupcake.android.netwa.core.exception.domain.model.NetwaException
import live.cupcake.android.netwa.core.exception.domain.model.NetworkException
import live.cupcake.android.netwa.core.exception.domain.model.NotificationException
import live.cupcake.android.netwa.core.exception.domain.model.OpenUrl
import live.cupcake.android.utils.Sentry
import retrofit2.HttpException
import timber.log.Timber

class ExceptionInteractor(
    private val gson: Gson,
    private val context: Context,
    private val sentry: Sentry,
    private val subscriptionNavId: Int? = null,
    private val supportLink: String,
    private val onNetwaSubscriptionException: suspend () -> Unit
) : ExceptionDomain {

    override suspend fun getAlertConfig(throwable: Throwable): AlertConfig {
        Timber.e(throwable)

        return when (throwable) {
            is HttpException -> generateNetwaConfig(throwable)
            is IOException -> generateNetworkErrorConfig(throwable)
            else -> generateConfig(throwable)
        }
    }

    private suspend fun generateNetwaConfig(throwable: HttpException): AlertConfig {
        try {
            // The text parsed is HttpException.message(), not the response body. Malformed JSON
            // lands in the outer catch and produces the network-error alert.
            val error = gson.fromJson(throwable.message(), NetworkException::class.java)
            return when {
                // netwa wins when both netwa and notification are present. When neither is
                // present, the HttpException itself gets the generic alert with the support link.
                error.netwa != null -> {
                    // Only codes 1000 and 1001 run the callback, and it runs before the alert is
                    // built. For example, code 1001 runs the callback and, when subscriptionNavId
                    // is set, also gets a buy-subscription button.
                    if (error.netwa.code == 1000 || error.netwa.code == 1001)
                        onNetwaSubscriptionException()

                    try {
                        generateConfig(error.netwa)
                    } catch (je: JsonSyntaxException) {
                        generateNetworkErrorConfig(throwable)
                    }
                }

                error.notification != null -> generateConfig(error.notification)

                else -> generateConfig(throwable)
            }

        } catch (e: JsonSyntaxException) {
            return generateNetworkErrorConfig(throwable)
        }
    }

    private fun generateNetworkErrorConfig(throwable: Throwable): AlertConfig {
        // The capture value, bound here as this, fills both the message and the clipboard content,
        // so the copied text matches what the user sees. This path reports at WARNING level, while
        // generateConfig uses the capture's default level.
        with(sentry.capture(throwable, SentryLevel.WARNING)) {

            return AlertConfig(
                type = AlertType.UNKNOWN,
                title = R.string.exception_alert_network_error_title.getString,
                message = context.getString(
                    R.string.exception_alert_text,
                    R.string.exception_alert_network_error_message.getString,
                    this
                ),
                dismissAction = Dismiss(context.getString(R.string.ok)),
                clipboardContent = ClipBoardContent(
                    this,
                    R.string.exception_alert_clipboard_message.getString
                )
            )
        }
    }

    private fun generateConfig(throwable: Throwable): AlertConfig {
        // The capture value is kept once and reused, so the message and the clipboard content show
        // the same value.
        val sentryCapture = sentry.capture(throwable)

        return AlertConfig(
            type = AlertType.UNKNOWN,
            title = R.string.exception_alert_unknown_error_title.getString,
            message = context.getString(
                R.string.exception_alert_text,
                R.string.exception_alert_unknown_error_message.getString,
                sentryCapture
            ),
            mainAction = OpenUrl(
                R.string.exception_alert_write_to_support.getString,
                supportLink
            ),
            dismissAction = Dismiss(context.getString(R.string.ok)),
            clipboardContent = ClipBoardContent(
                sentryCapture,
                R.string.exception_alert_clipboard_message.getString
            )
        )
    }

    /**
     * The title and message come straight from the parsed server notification, with no string
     * resources.
     */
    private fun generateConfig(exception: NotificationException) =
        with(exception) {

            // Type 1 shows only close, type 2 only the action, and type 3 both. Any other type
            // gives an alert with no buttons.
            val (action, close) = when (type) {
                1 -> null to Dismiss(closeButton)
                2 -> OpenUrl(actionButton, url) to null
                3 -> OpenUrl(actionButton, url) to Dismiss(closeButton)
                else -> null to null
            }

            AlertConfig(
                type = AlertType.NOTIFICATION,
                mainAction = action,
                dismissAction = close,
                title = exception.title,
                message = exception.message
            )
        }

    private fun generateConfig(exception: NetwaException) =
        with(exception) {

            // The subscription button needs both a code from 1000 to 1008 and a non-null nav id.
            // For example, code 1005 with no nav id falls through to the 1240 check, fails it, and
            // ends with no main action. Code 1240 alone links to support.
            val action =
                if (code in 1000..1008 && subscriptionNavId != null)
                    NavigateTo(
                        R.string.exception_alert_buy_subscription.getString,
                        subscriptionNavId)
                else if (exception.code == 1240)
                    OpenUrl(
                        R.string.exception_alert_write_to_support.getString,
                        supportLink
                    )
                else null

            // Unlike notification alerts, every netwa alert has an OK dismiss button.
            AlertConfig(
                type = AlertType.NETWA,
                title = exception.title,
                message = exception.message,
                dismissAction = Dismiss(context.getString(R.string.ok)),
                mainAction = action
            )
        }

    /**
     * Resolves a string resource id to its text through the held context.
     */
    private val Int.getString: String
        get() = context.getString(this)
}
