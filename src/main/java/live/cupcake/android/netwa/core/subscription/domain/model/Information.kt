/*
 * Groups the purchase warning config, helper, promotion, motivation and keyword texts into one
 * value.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class Information(
    val purchaseWarningConfig: PurchaseWarningConfig,
    val helper: Helper,
    val promotion: Promotion,
    val motivation: Motivation,
    val motivationKeyword: MotivatingKeyword
)
