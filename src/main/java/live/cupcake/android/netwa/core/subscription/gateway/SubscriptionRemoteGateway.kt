/*
 * Implements SubscriptionGateway by fetching with SubscriptionApi and turning the response into a
 * Subscription with SubscriptionConverter.
 */
package live.cupcake.android.netwa.core.subscription.gateway

import live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionGateway
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.gateway.boundary.SubscriptionApi

class SubscriptionRemoteGateway(
    private val api: SubscriptionApi,
    private val converter: SubscriptionConverter,
) : SubscriptionGateway {
    override suspend fun getSubscription(params: Map<String, String>): Subscription {
        // params is passed through unchanged, and nothing here catches failures.
        val response = api.fetchSubscriptions(params)
        return converter.convert(response)
    }
}
