/*
 * Declares the suspending subscription operations: building a PayPal purchase URL, mapping an
 * error to alert settings, and reading app info, the subscription, its status and expiry.
 * SubscriptionInteractor writes the first two itself and gets the rest by delegation.
 */
package com.pay.point.subscription.domain.boundary

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionStatus
import live.cupcake.android.netwa.core.subscription.domain.model.exception.SubscriptionExceptionAlertConfig

interface SubscriptionDomain {
    suspend fun getPayPalPurchaseUrl(account: GoogleSignInAccount, productId: String): String
    suspend fun getAlertConfig(throwable: Throwable): SubscriptionExceptionAlertConfig
    suspend fun getAppInfo(): String
    suspend fun getSubscription(): Subscription
    suspend fun updateExpirationDate(date: Long)
    suspend fun getSubscriptionStatus(expiresAt: Long): SubscriptionStatus
}
