/*
 * Wraps the optional Android section of a response payload.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

class PayloadResponse {
    var android: AndroidPayloadResponse? = null
}
