/*
 * Remote calls SubscriptionInteractor makes with signed parameter maps: an access check, then the
 * purchase URL.
 */
package com.pay.point.subscription.domain.boundary

import retrofit2.http.FieldMap

interface SubscriptionGateway {
    suspend fun checkPurchaseAccess(params: Map<String, String>): Boolean
    suspend fun getPurchaseUrl(@FieldMap params: Map<String, String>): String
}
