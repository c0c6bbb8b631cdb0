/*
 * Holds one product entry's position, type, display texts, identifiers and links, and all ten
 * fields are nullable.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

data class ProductResponse(
  val position: Int?,
  val type: String?,
  val header: String?,
  val name: String?,
  val productId: String?,
  val url: String?,
  val keyword: String?,
  val icon: String?,
  val messageHeader: String?,
  val messageBody: String?
)
