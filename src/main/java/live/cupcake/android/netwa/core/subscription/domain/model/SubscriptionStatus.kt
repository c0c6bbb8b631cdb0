/*
 * Subscription state: the expiration date kept as a String, an activation flag and a colour Int.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class SubscriptionStatus(
        val expirationDate: String,
        val wasActivated: Boolean,
        val color: Int
)
