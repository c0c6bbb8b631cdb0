/*
 * Nullable license details nested in AuthResponse, not read by AuthConverter.
 */
package live.cupcake.android.netwa.core.auth.gateway.dto

data class LicenseResponse(
    val licenseExpires: Long?,
    val profiles: Int?
)
