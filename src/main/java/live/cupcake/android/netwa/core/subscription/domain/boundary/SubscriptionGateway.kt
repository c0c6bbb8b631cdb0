/*
 * Source that returns a subscription for a prepared parameter map.
 */
package live.cupcake.android.netwa.core.subscription.domain.boundary

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription

interface SubscriptionGateway {
    suspend fun getSubscription(params: Map<String, String>): Subscription
}
