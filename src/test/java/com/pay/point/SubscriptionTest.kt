/*
 * Robolectric tests of the subscription screen's status area. It is loaded first with no license
 * and then after the backend is given a license and the activity restarts. Each check reads the
 * validity and profile texts with their colours, and the expiry the app stored in default shared
 * preferences.
 */
package com.pay.point

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AppTest() {

    private val profiles: TextView get() = screen!!.requireView().findViewById(R.id.profiles_amount)
    /**
     * Gives -1 when nothing is stored, so a stored 0 for "no subscription" can be told apart from
     * no value at all.
     */
    private val expiry get() = PreferenceManager.getDefaultSharedPreferences(app).getLong("subscription_expiration_date_pref", -1)

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    /**
     * The activity stops and starts again: the screen loads the subscription anew.
     */
    private fun reloadWithLicense(expires: Long, profilesAmount: Int) {
        backend.setLicense(DEVICE_ID, expires, profilesAmount)
        controller.pause().stop()
        controller.restart().resume()
        // The expiry is in epoch seconds, so it is multiplied by 1000 for Date. It is then
        // formatted the way the screen is expected to show it.
        val date = SimpleDateFormat("dd.MM.yy HH:mm", Locale.ENGLISH).format(Date(expires * 1000))
        // Waits until the app has stored this expiry and the screen shows the matching date.
        waitUntil("the license") { expiry == expires && validity.text.toString() == "Subscription until $date" }
    }

    @Test
    fun theScreenLoadsTheProductsUnderTheLoadingOverlayAndShowsTheUnpaidStatus() {
        assertTrue(openSubscriptionScreen())

        val products = screen!!.requireView().findViewById<RecyclerView>(R.id.products)
        assertEquals(listOf("One month", "One year"), texts(products))
        // Each row loads its product's icon from the backend's URL.
        waitUntil("the icons") { products.children.all { it.findViewById<ImageView>(R.id.icon).drawable != null } }
        // Sorted because the two icons may be fetched in either order.
        assertEquals(listOf("/icons/month.png", "/icons/year.png"), backend.served.filter { it.startsWith("/icons/") }.sorted())
        assertEquals("No subscription", validity.text.toString())
        assertEquals(color(R.color.milanoRed), validity.currentTextColor)
        assertEquals(View.GONE, profiles.visibility)
        // An unpaid license stores 0, not the -1 that means unset.
        assertEquals(0L, expiry)
    }

    @Test
    fun aLicenseShowsItsDateAndProfilesGreenWithADayOrMoreLeftAndRedWithLess() {
        openSubscriptionScreen()
        // 2 × 86400 = 172800 seconds ahead, so at least a day remains and both texts are sushi
        // green.
        val inTwoDays = System.currentTimeMillis() / 1000 + 2 * 86400
        reloadWithLicense(inTwoDays, 3)
        assertEquals("Profiles: 3", profiles.text.toString())
        assertEquals(color(R.color.sushi), validity.currentTextColor)
        assertEquals(color(R.color.sushi), profiles.currentTextColor)

        // Only 3600 seconds ahead, less than a day, so the validity text turns milanoRed while the
        // profile count is still shown.
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        reloadWithLicense(inAnHour, 1)
        assertEquals(color(R.color.milanoRed), validity.currentTextColor)
        assertEquals("Profiles: 1", profiles.text.toString())
    }
}
