/*
 * Holds the text for a helper message: title, body and free purchase.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class Helper(
    val title: String,
    val message: String,
    val freePurchase: String
)
