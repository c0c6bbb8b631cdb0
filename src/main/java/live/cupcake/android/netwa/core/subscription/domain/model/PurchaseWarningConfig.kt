package live.cupcake.android.netwa.core.subscription.domain.model

/**
 * Configuration for purchase warning dialog
 */
data class PurchaseWarningConfig(
    val title: String,
    val message: String,
    val isEnabled: Boolean,
    val shouldShowOnFirstPurchase: Boolean,
    val nextButton: String,
    val cancelButton: String,
    val isNextButtonRed: Boolean
)
