/*
 * Loads and saves a single user; get returns null when no user is stored.
 */
package live.cupcake.android.netwa.core.user.domain.boundary

import live.cupcake.android.netwa.core.user.domain.model.User

interface UserGateway {

    suspend fun get(): User?
    suspend fun save(user: User)
}
