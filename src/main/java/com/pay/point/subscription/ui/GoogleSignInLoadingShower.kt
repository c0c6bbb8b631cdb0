/*
 * Shows the loading indicator only when the view model's activity is a ContainerActivity; for any
 * other activity, or none, nothing happens.
 */
package com.pay.point.subscription.ui

import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity

internal class GoogleSignInLoadingShower(private val viewModel: SubscriptionViewModel) {

    suspend fun show() {
        val containerActivity = viewModel.activity as? ContainerActivity

        containerActivity?.showLoading()
    }
}
