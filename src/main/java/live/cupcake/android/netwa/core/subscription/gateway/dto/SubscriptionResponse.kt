/*
 * Subscription screen reply with optional information, product list, license and two flags; Gson
 * reads the JSON key restoreButton into shouldShowRestore.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

class SubscriptionResponse(
        val information: InformationResponse?,
        val items: List<ProductResponse>?,
        val license: LicenseResponse?,
        @SerializedName("restoreButton") val shouldShowRestore: Boolean?,
        val existPromotionProducts: Boolean?
) : BaseResponse()
