/*
 * Provides the user for this session. get returns a user created earlier in this instance, else
 * loads the stored one and keeps it only when re-signing its identifier reproduces its checksum; a
 * missing or mismatched user is replaced by one built from the Android ID, signed, saved and
 * cached.
 */
package live.cupcake.android.netwa.core.user.domain

import android.content.Context
import android.provider.Settings
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.user.domain.boundary.UserDomain
import live.cupcake.android.netwa.core.user.domain.boundary.UserGateway
import live.cupcake.android.netwa.core.user.domain.model.User

class UserInteractor(
    private val userGateway: UserGateway,
    private val context: Context,
    private val securityDomain: SecurityDomain
) : UserDomain {

    private var currentSessionUser: User? = null

    override suspend fun get(): User {
        currentSessionUser?.let { return it }
        return userGateway.get()?.let { user ->
            if (isChecksumValid(user)) user else createUser()
        } ?: createUser()
    }

    private suspend fun createUser(): User {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The ID is both key and value; isChecksumValid must build the same map for the comparison
        // to match.
        val checksum = securityDomain.sign(mapOf(deviceId to deviceId))
        return User(identifierForVendor = deviceId, checksum = checksum).also { user ->
            userGateway.save(user)
            currentSessionUser = user
        }
    }

    private suspend fun isChecksumValid(user: User): Boolean {
        val signed = securityDomain.sign(mapOf(user.identifierForVendor to user.identifierForVendor))
        return signed == user.checksum
    }
}
