/*
 * Holds nullable motivation texts; only message is renamed, read from the JSON key msg.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

data class MotivationResponse(
  val header: String?,
  @SerializedName("msg")
  val message: String?,
  val next: String?,
  val cancel: String?,
  val positiveResponse: String?,
  val negativeResponse: String?
)
