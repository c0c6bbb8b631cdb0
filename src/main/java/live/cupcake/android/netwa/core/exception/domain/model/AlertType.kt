/*
 * Alert kinds; AlertConfig parcels the constant name, so renaming one breaks restoring it.
 */
package live.cupcake.android.netwa.core.exception.domain.model

enum class AlertType {
    NOTIFICATION,
    NETWA,
    UNKNOWN
}
