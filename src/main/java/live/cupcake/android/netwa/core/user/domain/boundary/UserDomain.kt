package live.cupcake.android.netwa.core.user.domain.boundary

import live.cupcake.android.netwa.core.user.domain.model.User

/**
 * A null result means no user is available.
 */
interface UserDomain {
    suspend fun get(): User?
}
