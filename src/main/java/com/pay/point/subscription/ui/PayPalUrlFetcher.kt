/*
 * Asks the domain layer for a PayPal purchase URL for the given Google account and the flow's
 * product id; the result may be null.
 */
package com.pay.point.subscription.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class PayPalUrlFetcher(
    private val flow: PurchaseFlow,
    private val account: GoogleSignInAccount
) {

    suspend fun fetch(): String? {
        return flow.viewModel.domain.getPayPalPurchaseUrl(account, flow.product.id)
    }
}
