/*
 * Holds a license's expires value and profile count, both nullable.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

data class LicenseResponse(
  val expires: Long?,
  val profiles: Int?
)
