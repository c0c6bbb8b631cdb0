/*
 * Immutable holder of six strings: header, message, button labels and responses.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class Motivation(
    val header: String,
    val message: String,
    val next: String,
    val cancel: String,
    val positiveResponse: String,
    val negativeResponse: String
)
