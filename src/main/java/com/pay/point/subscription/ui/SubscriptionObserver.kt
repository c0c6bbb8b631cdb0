/*
 * Reacts to each new Subscription by storing its purchase warning config on the view model,
 * starting status and expiration updates in coroutines, and sending its products to the adapter.
 */
package com.pay.point.subscription.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.ui.recycler.SubscriptionProductAdapter

internal class SubscriptionObserver(
    val viewModel: SubscriptionViewModel,
    private val adapter: SubscriptionProductAdapter
) : Observer<Subscription> {

    override fun onChanged(subscription: Subscription) {
        viewModel.purchaseWarningConfig = subscription.information.purchaseWarningConfig

        viewModel.viewScope.launch {
            val updater = SubscriptionStatusUpdater(this@SubscriptionObserver, subscription)

            updater.update()
        }

        // The two updates run in different scopes, view and fragment, so they don't wait on each
        // other and their order isn't fixed.
        viewModel.fragmentScope.launch {
            val updater = ExpirationDateUpdater(this@SubscriptionObserver, subscription)

            updater.update()
        }

        // The product list is submitted without waiting for either launched update to finish.
        adapter.submitList(subscription.products)
    }
}
