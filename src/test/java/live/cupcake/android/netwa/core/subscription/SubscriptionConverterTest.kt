/*
 * Checks SubscriptionConverter's defaults: an all-null response gives an unpaid License(0, 0), no
 * products, the purchase warning off, an empty helper title and no restore option. Product types
 * are matched without regard to case, and unknown or missing types fall back to WEB.
 */
package live.cupcake.android.netwa.core.subscription

import live.cupcake.android.netwa.core.subscription.domain.model.License
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProductType
import live.cupcake.android.netwa.core.subscription.gateway.SubscriptionConverter
import live.cupcake.android.netwa.core.subscription.gateway.dto.ProductResponse
import live.cupcake.android.netwa.core.subscription.gateway.dto.SubscriptionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SubscriptionConverterTest {

    private val converter = SubscriptionConverter()

    @Test
    fun missingSectionsGiveAnUnpaidLicenseNoProductsAndTheWarningOff() {
        val subscription = converter.convert(SubscriptionResponse(null, null, null, null, null))
        assertEquals(License(0, 0), subscription.license)
        assertEquals(emptyList<SubscriptionProduct>(), subscription.products)
        assertFalse(subscription.information.purchaseWarningConfig.isEnabled)
        assertEquals("", subscription.information.helper.title)
        assertFalse(subscription.shouldShowRestore)
    }

    @Test
    fun productTypesAreReadWithoutCaseAndUnknownOrMissingOnesAreWeb() {
        // Builds a response whose only product sets nothing but its type, and returns that single
        // converted product.
        fun type(type: String?) = converter.convert(SubscriptionResponse(null,
            listOf(ProductResponse(null, type, null, null, null, null, null, null, null, null)), null, null, null)).products.single()
        // "External" in mixed case still maps to EXTERNAL_APP.
        assertEquals(SubscriptionProductType.EXTERNAL_APP, type("External").type)
        assertEquals(SubscriptionProductType.MOTIVATION_KEYWORD, type("motivationKeyword").type)
        assertEquals(SubscriptionProductType.WEB, type("unknown").type)
        val missing = type(null)
        assertEquals(SubscriptionProductType.WEB, missing.type)
        // A missing type also gives every other field its empty or zero default.
        assertEquals(SubscriptionProduct("", SubscriptionProductType.WEB, 0, "", "", "", "", "", ""), missing)
    }
}
