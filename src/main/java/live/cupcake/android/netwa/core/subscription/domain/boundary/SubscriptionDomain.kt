/*
 * Defines the subscription use cases: fetching the subscription, saving an expiry timestamp and
 * deriving its display status.
 */
package live.cupcake.android.netwa.core.subscription.domain.boundary

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionStatus

interface SubscriptionDomain {
    suspend fun getSubscription(): Subscription
    suspend fun updateExpirationDate(date: Long)
    suspend fun getSubscriptionStatus(expiresAt: Long): SubscriptionStatus
}
