/*
 * Immutable data holder for one subscription product: its type, position, name, url, keyword, icon
 * and prompt title and message.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class SubscriptionProduct(
        val id: String,
        val type: SubscriptionProductType,
        val position: Int,
        val name: String,
        val url: String,
        val keyword: String,
        val icon: String,
        val promptTitle: String,
        val promptMessage: String
)
