/*
 * Unwraps network responses into the plain values the subscription gateway returns.
 */
package com.pay.point.subscription.gateway

import com.pay.point.subscription.gateway.dto.PayPalPurchaseUrlResponse
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

class SubscriptionConverter {

    /**
     * Kotlin picks this overload over the BaseResponse one because its parameter type is more
     * specific.
     */
    fun convert(payPalPurchaseUrlResponse: PayPalPurchaseUrlResponse) : String =
        payPalPurchaseUrlResponse.redirectUrl

    fun convert(baseResponse: BaseResponse) : Boolean = baseResponse.isSuccessful
}
