/*
 * Error built from a caller-supplied title and message plus an isNetwaException flag; it does not
 * extend SubscriptionException.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

data class PurchaseRestoreException(
        val title: String,
        override val message: String,
        val isNetwaException: Boolean
) : Exception(message)
