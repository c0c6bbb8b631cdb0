/*
 * Groups the text blocks of one information reply; every block is nullable except
 * motivationKeyword.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

data class InformationResponse(
  val warningBeforePurchase: WarningBeforePurchaseResponse?,
  val helper: HelperResponse?,
  val promotion: PromotionResponse?,
  val motivation: MotivationResponse?,
  val motivationKeyword: MotivatingKeywordResponse
)
