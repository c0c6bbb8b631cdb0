/*
 * Purchase reply that adds one nullable license object to what it inherits from BaseResponse.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

class PurchaseResponse(
        val license: PurchaseLicenseResponse?
) : BaseResponse()
