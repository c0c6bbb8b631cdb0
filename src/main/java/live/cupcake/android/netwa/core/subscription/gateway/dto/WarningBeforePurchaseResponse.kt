/*
 * Text and switches for a warning dialog shown before purchase; Gson renames msg, enable,
 * showOnFirstPurchase and nextIsRed to these property names.
 */
package live.cupcake.android.netwa.core.subscription.gateway.dto

import com.google.gson.annotations.SerializedName

data class WarningBeforePurchaseResponse(
        val header: String?,
        @SerializedName("msg") val message: String?,
        @SerializedName("enable") val isEnabled: Boolean?,
        @SerializedName("showOnFirstPurchase") val shouldShowOnFirstPurchase: Boolean?,
        val next: String?,
        val cancel: String?,
        @SerializedName("nextIsRed") val isNextRed: Boolean?
)
