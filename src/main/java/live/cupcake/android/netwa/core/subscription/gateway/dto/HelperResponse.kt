/*
 * Holds nullable helper texts; @SerializedName reads the JSON keys msg and freePurchaseButton into
 * renamed properties.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

data class HelperResponse(
  val header: String?,
  @SerializedName("msg")
  val message: String?,
  @SerializedName("freePurchaseButton")
  val freePurchase: String?,
  val buyTheSubscription: String?
)
