/*
 * Fetches the current subscription from the domain layer, reached via the OnStartLoader's view
 * model.
 */
package com.pay.point.subscription.ui

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription

internal class SubscriptionInfoLoader(private val loader: OnStartLoader) {

    suspend fun load(): Subscription {
        return loader.viewModel.domain.getSubscription()
    }
}
