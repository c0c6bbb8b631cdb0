/*
 * Carries Motivation's six strings plus a Long minReviewTime; data-class equality compares all
 * seven.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class Promotion(
    val header: String,
    val message: String,
    val next: String,
    val cancel: String,
    val positiveResponse: String,
    val negativeResponse: String,
    val minReviewTime: Long
)
