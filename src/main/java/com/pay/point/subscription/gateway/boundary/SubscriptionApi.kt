/*
 * Declares two suspending Retrofit calls that POST a caller-built field map as a form-encoded
 * body.
 */
package com.pay.point.subscription.gateway.boundary

import com.pay.point.subscription.gateway.dto.PayPalPurchaseUrlResponse
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SubscriptionApi {

    /**
     * Paths have no leading slash, so they resolve against the Retrofit instance's base URL.
     */
    @FormUrlEncoded
    @POST("act/purchaseAccess")
    suspend fun checkPurchaseAccess(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("act/getPurchaseUrl")
    suspend fun getPurchaseUrl(@FieldMap params: Map<String, String>): PayPalPurchaseUrlResponse
}
