/*
 * Plain title and message pair, with value equality from data class.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

data class SubscriptionExceptionAlertConfig(val title: String, val message: String)
