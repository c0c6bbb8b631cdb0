/*
 * Maps between the stored UserEntity and the domain User, copying both fields in each direction.
 */
package live.cupcake.android.netwa.core.user.gateway

import live.cupcake.android.netwa.core.user.domain.model.User
import live.cupcake.android.netwa.core.user.gateway.entity.UserEntity

class UserConverter {

    /**
     * Both directions pass arguments by position, so User and UserEntity must keep the same
     * constructor order: identifierForVendor, then checksum.
     */
    fun convert(entity: UserEntity): User {
        return User(
            entity.identifierForVendor,
            entity.checksum
        )
    }

    fun convert(model: User): UserEntity {
        return UserEntity(
            model.identifierForVendor,
            model.checksum
        )
    }
}
