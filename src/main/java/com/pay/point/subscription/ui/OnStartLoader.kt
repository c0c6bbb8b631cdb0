/*
 * Fetches the subscription through SubscriptionInfoLoader inside showLoadingWhile, then posts the
 * result to the view model's subscription LiveData.
 */
package com.pay.point.subscription.ui

internal class OnStartLoader(val viewModel: SubscriptionViewModel) {

    suspend fun load() {
        val loader = SubscriptionInfoLoader(this)
        val subscription = viewModel.showLoadingWhile(200L) { loader.load() }
        viewModel.subscription.postValue(subscription)
    }
}
