/*
 * This is a plain class, not a data class, so it has no value equality or copy.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

class ProductDescriptionResponse(
  val country: Int?,
  val productId: String?,
  val duration: Long?,
  val profileCount: Int?,
  val price: Double?,
  val status: Int?
)
