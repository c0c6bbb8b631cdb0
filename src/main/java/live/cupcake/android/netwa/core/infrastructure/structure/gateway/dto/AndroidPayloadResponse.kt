/*
 * Holds the nullable package responses and message of an Android payload.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

class AndroidPayloadResponse {
    var relevantPackage: List<PackageResponse>? = null
    var relevantPackageMessage: String? = null
}
