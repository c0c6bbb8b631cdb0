/*
 * Signs the app in and sends signed follow-up requests. auth() loads the local user, tags error
 * reports with its identifiers, trades signed parameters for a session, stores that session and
 * then reports the package name. Every request gets a "hash" entry that the security domain
 * computes over the other entries of the same map.
 */
package live.cupcake.android.netwa.core.auth.domain

import live.cupcake.android.netwa.core.auth.domain.boundary.AuthDomain
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.session.domain.model.Session
import live.cupcake.android.netwa.core.user.domain.boundary.UserDomain
import live.cupcake.android.netwa.core.user.domain.model.User
import live.cupcake.android.utils.Sentry

class AuthInteractor(
    private val authGateway: AuthGateway,
    private val securityDomain: SecurityDomain,
    private val userDomain: UserDomain,
    private val sessionGateway: SessionGateway,
    private val sentry: Sentry,
) : AuthDomain {

    override suspend fun auth() {
        val user = userDomain.get()
        sentry.identifierForVendor = user.identifierForVendor
        val session = auth(user)
        sentry.userId = session.userId
        // The session is stored before updatePackageName runs, because that call reads its
        // parameters from sessionGateway.
        sessionGateway.session = session
        updatePackageName()
    }

    private suspend fun auth(user: User): Session {
        val signMap = authGateway.getAuthParams()
        signMap.apply {
            put("identifierForVendor", user.identifierForVendor)
        }
        // The signature covers every parameter put in before it
        signMap["hash"] = securityDomain.sign(signMap)
        return authGateway.auth(
            signMap,
            user.identifierForVendor,
        )
    }

    private suspend fun updatePackageName() {
        val signMap = sessionGateway.getRawParams()
        // The hash is computed before it is put into the map, so the signature never covers the
        // hash itself.
        signMap["hash"] = securityDomain.sign(signMap)
        authGateway.updatePackageName(signMap)
    }

    override suspend fun registerPushToken(token: String) {
        val signMap = sessionGateway.getRawParams()
        // The token is added before signing, so the hash covers it.
        signMap["pushToken"] = token
        signMap["hash"] = securityDomain.sign(signMap)
        authGateway.registerPushToken(signMap)
    }
}
