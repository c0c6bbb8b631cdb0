/*
 * Builds a signed PayPal purchase URL for a Google account through two server calls, an access
 * check and then the URL request, and turns subscription errors into alert settings. Each request
 * starts from the session's raw parameters, adds the ID token and is signed after its other keys
 * are set. Domain members not written here are forwarded to subscriptionDomain and appInfoDomain.
 */
package com.pay.point.subscription.domain

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pay.point.subscription.domain.boundary.SubscriptionDomain
import com.pay.point.subscription.domain.boundary.SubscriptionGateway
import com.pay.point.subscription.domain.model.exception.SubscriptionPermissionException

import live.cupcake.android.netwa.core.appinfo.domain.boundary.AppInfoDomain
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.subscription.domain.model.exception.SubscriptionException
import live.cupcake.android.netwa.core.subscription.domain.model.exception.SubscriptionExceptionAlertConfig

class SubscriptionInteractor(
    private val subscriptionGateway: SubscriptionGateway,
    private val sessionGateway: SessionGateway,
    private val securityDomain: SecurityDomain,
    private val context: Context,
    private val subscriptionDomain: live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionDomain,
    private val appInfoDomain: AppInfoDomain
) : SubscriptionDomain,
    live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionDomain by subscriptionDomain,
    AppInfoDomain by appInfoDomain{

    override suspend fun getPayPalPurchaseUrl(account: GoogleSignInAccount, productId: String): String {
        val accessCheckParams = sessionGateway.getRawParams()
        // A missing ID token still sends the jwt key, with an empty value.
        val jwt = account.idToken ?: ""
        accessCheckParams["jwt"] = jwt
        // The signature is computed before the hash key is inserted, so it covers jwt and the
        // session parameters but not hash itself.
        accessCheckParams["hash"] = securityDomain.sign(accessCheckParams)
        val hasAccess = subscriptionGateway.checkPurchaseAccess(accessCheckParams)
        if (!hasAccess) {
            // Without access the URL request is never made.
            throw SubscriptionPermissionException(context)
        }
        // The second request adds productId, so it gets its own signature rather than reusing the
        // first one.
        val urlParams = sessionGateway.getRawParams()
        urlParams["productId"] = productId
        urlParams["jwt"] = jwt
        urlParams["hash"] = securityDomain.sign(urlParams)
        val url = subscriptionGateway.getPurchaseUrl(urlParams)
        return url
    }

    override suspend fun getAlertConfig(throwable: Throwable): SubscriptionExceptionAlertConfig {
        // Any other throwable fails here instead of yielding an alert config.
        if (throwable !is SubscriptionException) {
            throw RuntimeException("Unknown subscription error")
        }
        return SubscriptionExceptionAlertConfig(
            throwable.title,
            throwable.message
        )
    }

}
