/*
 * Immutable value holding a user id, a vendor identifier and a hash.
 */
package live.cupcake.android.netwa.core.session.domain.model

data class Session (
    val userId: String,
    val identifierForVendor: String,
    val hash: String
)
