/*
 * Abstracts the server side of auth: building request params, exchanging them for a Session, and
 * sending push-token and package-name updates.
 */
package live.cupcake.android.netwa.core.auth.domain.boundary

import live.cupcake.android.netwa.core.session.domain.model.Session

interface AuthGateway {
    suspend fun auth(params: Map<String, String>, identifierForVendor: String): Session
    suspend fun getAuthParams(): MutableMap<String, String>
    suspend fun registerPushToken(params: Map<String, String>)
    suspend fun updatePackageName(params: Map<String, String>)
}
