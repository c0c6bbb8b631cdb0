/*
 * Contract for producing a signature string from query parameters, callable from coroutines.
 */
package live.cupcake.android.netwa.core.security.domain.boundary

interface SecurityDomain {
    suspend fun sign(query: Map<String, String>): String
}
