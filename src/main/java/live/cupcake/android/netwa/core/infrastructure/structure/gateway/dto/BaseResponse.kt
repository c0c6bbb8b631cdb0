/*
 * Shared response fields for status, errors and an optional notification.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

open class BaseResponse {

    var status: String? = null
    var errorCode: Int? = null
    var errorHeader: String? = null
    var errorMsg: String? = null
    var debugMessage: String? = null

    var notification: NotificationResponse? = null

    /**
     * Only exactly "ok" means success; null or any other text is failure.
     */
    val isSuccessful
        get() = status == "ok"
}
