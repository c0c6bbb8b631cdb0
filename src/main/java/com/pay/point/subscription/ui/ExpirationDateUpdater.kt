/*
 * Reads the license expiry date of the given subscription and hands it to the domain layer,
 * reached through the observer's view model.
 */
package com.pay.point.subscription.ui

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription

internal class ExpirationDateUpdater(
    private val observer: SubscriptionObserver,
    private val subscription: Subscription
) {

    suspend fun update() {
        val expirationDate = subscription.license.expiresAt

        observer.viewModel.domain.updateExpirationDate(expirationDate)
    }
}
