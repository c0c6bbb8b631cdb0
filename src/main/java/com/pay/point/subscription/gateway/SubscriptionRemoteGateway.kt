/*
 * Implements the domain subscription gateway by calling the Retrofit API and passing each response
 * through the converter, so callers receive only a URL string or a Boolean.
 */
package com.pay.point.subscription.gateway

import com.pay.point.subscription.domain.boundary.SubscriptionGateway
import com.pay.point.subscription.gateway.boundary.SubscriptionApi

class SubscriptionRemoteGateway(private val api : SubscriptionApi, private val converter : SubscriptionConverter) : SubscriptionGateway {

    override suspend fun getPurchaseUrl(params: Map<String, String>) : String =
        converter.convert(api.getPurchaseUrl(params))

    override suspend fun checkPurchaseAccess(params: Map<String, String>) : Boolean =
        converter.convert(api.checkPurchaseAccess(params))
}
