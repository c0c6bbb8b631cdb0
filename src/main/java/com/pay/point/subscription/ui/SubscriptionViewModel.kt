package com.pay.point.subscription.ui

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.structure.StructureViewModel

class SubscriptionViewModel : StructureViewModel() {

    fun startPurchase(
        product: SubscriptionProduct
    ) {
        viewModelScope.launch {
            // The account is resolved before the loading indicator appears, so only the payment
            // session request runs under it.
            val account: GoogleSignInAccount = getGoogleSignInAccount()
            showLoadingWhile(
                func = {
                    repository.billing.createPaymentSession(
                        account = account, product = product
                    )
                }
            ).let { url ->
                withContext(dispatchers.main) {
                    startWebActivity(
                        WebConfig(
                            startUrl = url,
                            doneUrl = "https://www.paypal.com/checkoutnow/error"
                        )
                    )
                }
            }
        }
    }
}
