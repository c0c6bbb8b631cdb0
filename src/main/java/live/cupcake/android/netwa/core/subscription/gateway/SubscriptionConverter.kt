/*
 * Turns subscription and purchase response objects into domain models, replacing each absent value
 * with a neutral default (empty string, zero, false or empty list) so the domain objects hold no
 * nulls. The two public convert overloads are the entry points. The subscription path fans out
 * into private convert extensions, one per nested response type, and Kotlin picks each one by the
 * static type of its receiver. Most of these extensions take a nullable receiver, so a missing
 * section still becomes a complete default object without a null check at the call site. The class
 * keeps no state, so calls need no particular order.
 */
package live.cupcake.android.netwa.core.subscription.gateway

import java.util.Locale

import live.cupcake.android.netwa.core.subscription.domain.model.Helper
import live.cupcake.android.netwa.core.subscription.domain.model.Information
import live.cupcake.android.netwa.core.subscription.domain.model.License
import live.cupcake.android.netwa.core.subscription.domain.model.MotivatingKeyword
import live.cupcake.android.netwa.core.subscription.domain.model.Motivation
import live.cupcake.android.netwa.core.subscription.domain.model.Promotion
import live.cupcake.android.netwa.core.subscription.domain.model.PurchaseLicense
import live.cupcake.android.netwa.core.subscription.domain.model.PurchaseWarningConfig
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProductType
import live.cupcake.android.netwa.core.subscription.gateway.dto.HelperResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.InformationResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.LicenseResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.MotivatingKeywordResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.MotivationResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.ProductResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.PromotionResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.PurchaseResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.SubscriptionResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.WarningBeforePurchaseResponse

class SubscriptionConverter {
    /**
     * A missing license yields a PurchaseLicense of defaults only, e.g. expiresAt = 0 and
     * productId = "".
     */
    fun convert(response: PurchaseResponse): PurchaseLicense {
        val license = response.license
        // productDescription is a second nullable level, so a present license with no
        // productDescription keeps its expiresAt and description but gets country 0, productId "",
        // duration 0, price 0.0 and status 0.
        return PurchaseLicense(
            expiresAt = license?.licenseExpires ?: 0L,
            description = license?.licenseDiff ?: "",
            country = license?.productDescription?.country ?: 0,
            productId = license?.productDescription?.productId ?: "",
            duration = license?.productDescription?.duration ?: 0L,
            profilesAmount = license?.productDescription?.profileCount ?: 0,
            price = license?.productDescription?.price ?: 0.0,
            status = license?.productDescription?.status ?: 0,
        )
    }

    /**
     * A null items list becomes an empty list. Products keep the order of the response and are not
     * sorted by position. A missing information or license section falls through to the
     * nullable-receiver converters below.
     */
    fun convert(response: SubscriptionResponse) = Subscription(
        information = response.information.convert(),
        license = response.license.convert(),
        shouldShowRestore = response.shouldShowRestore ?: false,
        products = response.items?.map { it.convert() }.orEmpty(),
        existPromotionProducts = response.existPromotionProducts ?: false,
    )

    /**
     * Several names change on the way: productId becomes id, messageHeader becomes promptTitle and
     * messageBody becomes promptMessage. A null type becomes "", which the type mapping turns into
     * WEB.
     */
    private fun ProductResponse.convert() = SubscriptionProduct(
        type = type.orEmpty().convert(),
        url = url.orEmpty(),
        id = productId.orEmpty(),
        promptTitle = messageHeader.orEmpty(),
        promptMessage = messageBody.orEmpty(),
        keyword = keyword.orEmpty(),
        position = position ?: 0,
        icon = icon.orEmpty(),
        name = name.orEmpty(),
    )

    /**
     * Lowercasing with the default locale makes matching case-insensitive, so "MotivationKeyword"
     * gives MOTIVATION_KEYWORD. "external" maps to EXTERNAL_APP, and any unlisted value, including
     * "", falls back to WEB.
     */
    private fun String.convert(): SubscriptionProductType =
        when (lowercase(locale = Locale.getDefault())) {
            "web" -> SubscriptionProductType.WEB
            "review" -> SubscriptionProductType.REVIEW
            "external" -> SubscriptionProductType.EXTERNAL_APP
            "motivation" -> SubscriptionProductType.MOTIVATION
            "motivationkeyword" -> SubscriptionProductType.MOTIVATION_KEYWORD
            else -> SubscriptionProductType.WEB
        }

    /**
     * Called on a possibly null receiver, so a missing section gives License(expiresAt = 0,
     * profilesAmount = 0). The response field profiles feeds profilesAmount.
     */
    private fun LicenseResponse?.convert(): License =
        License(
            expiresAt = this?.expires ?: 0L,
            profilesAmount = this?.profiles ?: 0,
        )

    /**
     * If the whole information section is null, each this?.x is null and every nested converter
     * returns its all-default object.
     */
    private fun InformationResponse?.convert(): Information =
        Information(
            purchaseWarningConfig = this?.warningBeforePurchase.convert(),
            helper = this?.helper.convert(),
            promotion = this?.promotion.convert(),
            motivation = this?.motivation.convert(),
            motivationKeyword = this?.motivationKeyword.convert(),
        )

    /**
     * header, cancel, next and isNextRed are renamed to title, cancelButton, nextButton and
     * isNextButtonRed. A missing section gives isEnabled = false along with both other flags
     * false.
     */
    private fun WarningBeforePurchaseResponse?.convert() =
        PurchaseWarningConfig(
            title = this?.header.orEmpty(),
            message = this?.message.orEmpty(),
            cancelButton = this?.cancel.orEmpty(),
            nextButton = this?.next.orEmpty(),
            isEnabled = this?.isEnabled ?: false,
            isNextButtonRed = this?.isNextRed ?: false,
            shouldShowOnFirstPurchase = this?.shouldShowOnFirstPurchase ?: false,
        )

    /**
     * header is mapped to title, and each of the three strings defaults to "".
     */
    private fun HelperResponse?.convert() =
        Helper(
            title = this?.header ?: "",
            message = this?.message ?: "",
            freePurchase = this?.freePurchase ?: "",
        )

    /**
     * minReviewTime is the only non-string field and defaults to 0L. The six strings default to
     * "".
     */
    private fun PromotionResponse?.convert() =
        Promotion(
            header = this?.header ?: "",
            message = this?.message ?: "",
            cancel = this?.cancel ?: "",
            negativeResponse = this?.negativeResponse ?: "",
            positiveResponse = this?.positiveResponse ?: "",
            next = this?.next ?: "",
            minReviewTime = this?.minReviewTime ?: 0L,
        )

    /**
     * Has the same string fields as Promotion but no minReviewTime, and every field defaults to
     * "".
     */
    private fun MotivationResponse?.convert() =
        Motivation(
            header = this?.header ?: "",
            message = this?.message ?: "",
            cancel = this?.cancel ?: "",
            next = this?.next ?: "",
            negativeResponse = this?.negativeResponse ?: "",
            positiveResponse = this?.positiveResponse ?: "",
        )

    /**
     * Each of the seven strings, including searchIcon, defaults to "" when the section or the
     * field is missing.
     */
    private fun MotivatingKeywordResponse?.convert() =
        MotivatingKeyword(
            confirm = this?.confirm ?: "",
            runApp = this?.runApp ?: "",
            goToGooglePlay = this?.goToGooglePlay ?: "",
            search = this?.search ?: "",
            searchIcon = this?.searchIcon ?: "",
            positiveResponse = this?.positiveResponse ?: "",
            negativeResponse = this?.negativeResponse ?: "",
        )
}
