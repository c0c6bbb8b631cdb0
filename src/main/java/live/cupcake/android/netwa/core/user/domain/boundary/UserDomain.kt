package live.cupcake.android.netwa.core.user.domain.boundary

import live.cupcake.android.netwa.core.user.domain.model.User

/**
 * The stored user, or a new one created and stored when there is none or its checksum is wrong.
 */
interface UserDomain {
    suspend fun get(): User
}
