/*
 * Opens a given purchase URL through the purchase flow's view model.
 */
package com.pay.point.subscription.ui

internal class PurchaseUrlOpener(private val flow: PurchaseFlow, private val url: String) {

    suspend fun open() {
        flow.viewModel.openUrl(url)
    }
}
