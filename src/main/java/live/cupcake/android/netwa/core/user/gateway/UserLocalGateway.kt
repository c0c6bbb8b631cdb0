/*
 * Keeps the user as JSON text in one settings file. get first checks that external storage is
 * readable, returns null if the file is missing, and otherwise parses the text into a UserEntity
 * with Gson and converts it to a User. save checks that storage is writable, creates the file if
 * it is missing, and overwrites the whole file with the serialized entity.
 */
package live.cupcake.android.netwa.core.user.gateway

import android.os.Environment
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import live.cupcake.android.netwa.core.user.domain.boundary.UserGateway
import live.cupcake.android.netwa.core.user.domain.model.User
import live.cupcake.android.netwa.core.user.gateway.entity.UserEntity

class UserLocalGateway constructor(
    private val userConverter: UserConverter,
    private val gson: Gson,
    private val settingsFile: File
) : UserGateway {

    override suspend fun get(): User? {
        // Storage mounted read-only still counts as readable, so loading can succeed where saving
        // would throw.
        if (!isExternalStorageReadable()) throw IOException("Can't read external storage.")
        return readUser()
    }

    private fun readUser(): User? {
        if (!settingsFile.exists()) return null
        return parseUser(settingsFile.readText())
    }

    // Unparseable or empty content yields no user.
    private fun parseUser(data: String): User? {
        return try {
            gson.fromJson(data, UserEntity::class.java)
                .let { userConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun save(user: User) {
        if (!isExternalStorageWriteable()) throw IOException("Can't write to external storage.")
        if (!settingsFile.exists()) settingsFile.createNewFile()
        val data = gson.toJson(userConverter.convert(user))
        settingsFile.writeText(data)
    }

    private fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }

    private fun isExternalStorageWriteable(): Boolean {
        // Only MEDIA_MOUNTED allows writing, so read-only media makes save throw an IOException.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState();
    }
}
