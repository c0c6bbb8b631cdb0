/*
 * Derives a status from the license expiry date via the domain layer, then passes it with the
 * license's profile count to the view model.
 */
package com.pay.point.subscription.ui

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription

internal class SubscriptionStatusUpdater(
    private val observer: SubscriptionObserver,
    private val subscription: Subscription
) {

    suspend fun update() {
        val expirationDate = subscription.license.expiresAt

        val status = observer.viewModel.domain.getSubscriptionStatus(expirationDate)

        observer.viewModel.updateSubscriptionStatus(status, subscription.license.profilesAmount)
    }
}
