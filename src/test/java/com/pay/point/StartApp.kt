package com.pay.point

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pay.point.subscription.ui.SubscriptionViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (mvn -q test -Pstart), not one of the tests: the app in its host against the
 * backend stand-in, printing each screen shown and its texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        println("backend stand-in: ${backend.url}")
        startApp()
        waitUntil("the auth screen's Allow button") { screen?.view?.findViewById<View>(R.id.allow)?.visibility == View.VISIBLE }
        show()
        println("-- the user taps Allow, the device grants the storage permission")
        tapAllowAndGrant()
        waitUntil("the subscription screen with its products") {
            (screen as? SubscriptionViewModel)?.view?.findViewById<RecyclerView>(R.id.products)?.adapter?.itemCount ?: 0 > 0
        }
        show()
        println("requests served: ${backend.served}")
    }

    private fun show() {
        println("== screen: ${screen?.javaClass?.simpleName}")
        texts(screen?.view).forEach { println("   $it") }
    }
}
