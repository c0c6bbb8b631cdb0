/*
 * Loads app info through the view model's domain and shows it in the about alert.
 */
package com.pay.point.subscription.ui

import kotlinx.coroutines.withContext

internal class AboutClickHandler(
    private val viewModel: SubscriptionViewModel
) {
    suspend fun run() {
        val appInfo = viewModel.domain.getAppInfo()
        // The alert is UI work, so it is shown on the main dispatcher.
        withContext(viewModel.dispatchers.main) {
            viewModel.showAboutAlert(appInfo)
        }
    }
}
