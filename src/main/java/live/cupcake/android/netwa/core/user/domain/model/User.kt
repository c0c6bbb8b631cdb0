/*
 * Holds the user's identifierForVendor and checksum as the domain model that the gateways load and
 * save.
 */
package live.cupcake.android.netwa.core.user.domain.model

data class User(
    val identifierForVendor: String,
    val checksum: String
)
