/*
 * Groups information, license, product list and two flags; equality compares the list
 * element-wise.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class Subscription(
    val information: Information,
    val license: License,
    val shouldShowRestore: Boolean,
    val products: List<SubscriptionProduct>,
    val existPromotionProducts: Boolean
)
