/*
 * Immutable license record whose data-class equality covers all eight fields, including the Double
 * price.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class PurchaseLicense(
    val expiresAt: Long,
    val description: String,
    val country: Int,
    val productId: String,
    val duration: Long,
    val profilesAmount: Int,
    val price: Double,
    val status: Int
)
