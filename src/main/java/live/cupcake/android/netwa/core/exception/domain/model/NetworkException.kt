/*
 * Holds an optional NotificationException and an optional NetwaException; either may be null.
 */
package live.cupcake.android.netwa.core.exception.domain.model

class NetworkException(
    val notification: NotificationException? = null,
    val netwa: NetwaException? = null
)
