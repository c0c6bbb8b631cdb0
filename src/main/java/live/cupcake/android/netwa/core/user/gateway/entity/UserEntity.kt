/*
 * The JSON form of the user, stored under the keys userID and checksum.
 */
package live.cupcake.android.netwa.core.user.gateway.entity

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("userID")
    val identifierForVendor: String,
    @SerializedName("checksum")
    val checksum: String
)
