/*
 * Gson maps a promotion dialog's JSON onto these nullable fields, renaming the msg and
 * minReviewTimeInMilliseconds keys to message and minReviewTime.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
        val header: String?,
        @SerializedName("msg") val message: String?,
        val next: String?,
        val cancel: String?,
        val positiveResponse: String?,
        val negativeResponse: String?,
        @SerializedName("minReviewTimeInMilliseconds") val minReviewTime: Long?
)
