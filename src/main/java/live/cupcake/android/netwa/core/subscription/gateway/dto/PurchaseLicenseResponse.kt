/*
 * Nullable license fields from a purchase reply; missing JSON keys stay null.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

class PurchaseLicenseResponse(
        val licenseExpires: Long?,
        val licenseDiff: String?,
        val productDescription: ProductDescriptionResponse?
)
