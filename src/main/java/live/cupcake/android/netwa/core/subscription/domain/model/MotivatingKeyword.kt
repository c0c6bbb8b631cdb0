/*
 * Holds seven text values, covering the store, search, icon, app launch, confirm and positive and
 * negative responses.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class MotivatingKeyword(
    val goToGooglePlay: String,
    val search: String,
    val searchIcon: String,
    val runApp: String,
    val confirm: String,
    val positiveResponse: String,
    val negativeResponse: String
)
