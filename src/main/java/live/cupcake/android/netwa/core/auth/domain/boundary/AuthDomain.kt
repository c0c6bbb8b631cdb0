/*
 * Declares the two suspending auth operations the domain layer exposes.
 */
package live.cupcake.android.netwa.core.auth.domain.boundary

interface AuthDomain {
    suspend fun auth()
    suspend fun registerPushToken(token: String)
}
