package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

/**
 * One entry of the Android payload's relevant packages; nothing reads its fields yet.
 */
class PackageResponse
