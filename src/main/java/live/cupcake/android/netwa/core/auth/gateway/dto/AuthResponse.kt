/*
 * Server reply to auth; every field is nullable, and AuthConverter ignores license.
 */
package live.cupcake.android.netwa.core.auth.gateway.dto

import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

data class AuthResponse(
    val userId: Int?,
    val uhash: String?,
    val license: LicenseResponse?
) : BaseResponse()
