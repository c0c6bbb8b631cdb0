/*
 * Holds nullable step texts and two response labels; @SerializedName reads the stepGp, stepSearch,
 * stepSearchIcon, stepRunApp and stepConfirm keys into renamed properties, while both response
 * labels keep their own names.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

data class MotivatingKeywordResponse(
  @SerializedName("stepGp")
  val goToGooglePlay: String?,
  @SerializedName("stepSearch")
  val search: String?,
  @SerializedName("stepSearchIcon")
  val searchIcon: String?,
  @SerializedName("stepRunApp")
  val runApp: String?,
  @SerializedName("stepConfirm")
  val confirm: String?,
  val positiveResponse: String?,
  val negativeResponse: String?
)
