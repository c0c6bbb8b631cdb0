package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

/**
 * A notification the server sends with any response; every field may be absent. act is the
 * notification type, button the action's text and button2 the close button's.
 */
class NotificationResponse(
    val act: Int?,
    val header: String?,
    val msg: String?,
    val button: String?,
    val button2: String?,
    val url: String?
)
