/*
 * Turns server response objects into the app's exception models, so the resulting exception always
 * carries text to show. Each response field that is null is replaced by a string resource read
 * through the held Context, the injected support link, or 0 for the code.
 */
package live.cupcake.android.netwa.core.exception.gateway

import android.content.Context
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.exception.domain.model.NetwaException
import live.cupcake.android.netwa.core.exception.domain.model.NotificationException
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.NotificationResponse

class ExceptionConverter(
    private val context: Context,
    private val supportLink: String
) {

    /**
     * The fallbacks are a network-error title and message, an OK label for button2, a
     * write-to-support label for button and supportLink for url; a null act becomes 0.
     */
    fun convert(response: NotificationResponse): NotificationException {
        return NotificationException(
            response.act ?: 0,
            response.header ?: getString(R.string.exception_alert_network_error_title),
            response.msg ?: getString(R.string.exception_alert_network_error_message),
            response.button2 ?: getString(R.string.ok),
            response.button ?: getString(R.string.exception_alert_write_to_support),
            response.url ?: supportLink
        )
    }

    /**
     * Uses the same title and message fallbacks as the notification overload, and a null errorCode
     * becomes 0.
     */
    fun convert(response: BaseResponse): NetwaException {
        return NetwaException(
            response.errorCode ?: 0,
            response.errorHeader ?: getString(R.string.exception_alert_network_error_title),
            response.errorMsg ?: getString(R.string.exception_alert_network_error_message)
        )
    }

    private fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
