/*
 * Base error pairing a title with the message handed to Exception.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

abstract class SubscriptionException(val title: String, override val message: String) :
        Exception(message)
