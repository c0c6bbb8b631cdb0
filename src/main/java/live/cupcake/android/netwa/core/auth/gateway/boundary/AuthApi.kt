/*
 * Declares the Retrofit endpoints for auth, push-token registration and package-name update, each
 * posting its map as form-urlencoded fields.
 */
package live.cupcake.android.netwa.core.auth.gateway.boundary

import live.cupcake.android.netwa.core.auth.gateway.dto.AuthResponse
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("act/1")
    suspend fun auth(@FieldMap params: Map<String, String>): AuthResponse

    @FormUrlEncoded
    @POST("act/2")
    suspend fun registerPushToken(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("act/updatePackageName")
    suspend fun updatePackageName(@FieldMap params: Map<String, String>): BaseResponse
}
