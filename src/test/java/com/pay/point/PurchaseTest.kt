/*
 * Robolectric tests of buying a product from the subscription screen. A product click may first
 * show a purchase warning. It then starts the sign-in intent, which answerSignIn answers through
 * the shadow activity as if the device's sign-in screen had returned. After a good answer, the app
 * asks the backend for access and a purchase URL, and opens that URL with ACTION_VIEW. Sign-in
 * failures, no connection and a denied purchase each end in an alert, and the app's last signed-in
 * account is cleared.
 */
package com.pay.point

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.pay.point.infrastructure.exeption.ExceptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseTest : AppTest() {

    /**
     * Clicks the row at that adapter position; the !! fails if the row is not laid out.
     */
    private fun clickProduct(position: Int) =
        screen!!.requireView().findViewById<RecyclerView>(R.id.products).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Polls the activity's started intents; nextStartedActivity removes each intent it returns, so
     * an intent with another action fails the assert instead of being skipped.
     */
    private fun waitForStarted(action: String): Intent {
        var intent: Intent? = null
        waitUntil("an activity for $action") {
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        assertEquals(action, intent!!.action)
        return intent!!
    }

    /**
     * The device's sign-in screen answers with the account the user picked, or as given.
     */
    private fun answerSignIn(resultCode: Int = Activity.RESULT_OK, data: Intent? = account()) {
        // The app must ask for an ID token for the server client id held in the resources.
        val request = waitForStarted(GoogleSignInClient.ACTION_SIGN_IN)
        assertEquals(app.getString(R.string.server_oauth_id), request.getStringExtra("serverClientId"))
        // Delivers the answer to the activity as its result for this request.
        shadowOf(activity).receiveResult(request, resultCode, data)
    }

    /**
     * No expiresInSeconds extra, so the GoogleSignIn stub gives the account an hour.
     */
    private fun account(idToken: String = "id-token-of-user") =
        Intent().putExtra("email", "user@example.com").putExtra("idToken", idToken)

    /**
     * Waits for any dialog, then returns its title and message, each of which must be a single
     * text.
     */
    private fun alert(): Pair<String, String> {
        waitUntil("an alert") { dialog != null }
        val dialog = dialog!!
        return texts(dialog.view(androidx.appcompat.R.id.alertTitle)).single() to texts(dialog.view(android.R.id.message)).single()
    }

    /**
     * Only a prefix is matched, so the URL may carry further query parameters after the product
     * id.
     */
    private fun checkout(productId: String) = waitForStarted(Intent.ACTION_VIEW).data!!.also {
        assertTrue(it.toString(), it.toString().startsWith(backend.url + "checkout?productId=$productId"))
    }

    @Test
    fun aProductClickSignsInAndOpensThePurchasePage() {
        openSubscriptionScreen()
        clickProduct(0)
        // The overlay is already up while the app waits for the sign-in answer.
        waitUntil("the overlay during sign-in") { activity.findViewById<View>(R.id.loading).visibility == View.VISIBLE }
        answerSignIn()
        checkout("month")
        // containsAll checks both calls without fixing their order or excluding other requests.
        assertTrue(backend.served.containsAll(listOf("/act/purchaseAccess", "/act/getPurchaseUrl")))
        waitUntil("the overlay to go") { activity.findViewById<View>(R.id.loading).visibility != View.VISIBLE }
    }

    @Test
    fun theSignedInAccountIsKeptForTheNextPurchaseUntilItExpires() {
        openSubscriptionScreen()
        clickProduct(0)
        // expiresInSeconds 0 gives an expiry of now, and isExpired compares with >=, so this
        // account is already expired at the next click.
        answerSignIn(data = account().putExtra("expiresInSeconds", 0L))
        checkout("month")

        clickProduct(1)
        // The expired account forces a second sign-in, and this one lasts an hour.
        answerSignIn()
        checkout("year")

        clickProduct(0)
        // The hour-long account is reused, so the checkout opens with no sign-in request in
        // between.
        checkout("month")
    }

    @Test
    fun theWarningComesFirstWhenEnabledWithItsNextButtonRed() {
        backend.setPurchaseWarning(enabled = true, nextIsRed = true)
        openSubscriptionScreen()
        clickProduct(0)
        assertEquals("Before you pay" to "The purchase page opens in your browser.", alert())
        val warning = dialog as AlertDialog
        // The positive "next" button is drawn in thunderbird when the backend marks it red.
        assertEquals(ContextCompat.getColor(app, R.color.thunderbird), warning.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)

        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil("the warning to close") { dialog == null }
        // Cancelling the warning starts nothing for a result, so sign-in was not launched.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The warning is shown again on every click, not just once.
        clickProduct(0)
        waitUntil("the warning") { dialog != null }
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        answerSignIn()
        checkout("month")
    }

    @Test
    fun aCancelledOrFailedSignInShowsItsAlertAndSignsOut() {
        openSubscriptionScreen()
        // A cancelled result and an answer with no email both give the cancelled title. For an
        // intent with no email, the stub fails with SIGN_IN_CANCELLED. A null answer makes the
        // stub fail with INTERNAL_ERROR, which gives the general auth error title.
        for ((answer, title) in listOf(
            (Activity.RESULT_CANCELED to account()) to R.string.subscription_error_auth_canceled_title,
            (Activity.RESULT_OK to Intent()) to R.string.subscription_error_auth_canceled_title,
            (Activity.RESULT_OK to null) to R.string.subscription_error_auth_title)) {
            clickProduct(0)
            answerSignIn(answer.first, answer.second)
            assertEquals(app.getString(title), alert().first)
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil("the alert to close") { dialog == null }
            // After each failure, the app clears the last signed-in account.
            assertNull(GoogleSignIn.getLastSignedInAccount(app))
        }
        // Failed sign-ins never reach the purchase-access call.
        assertTrue(backend.served.none { it == "/act/purchaseAccess" })
    }

    @Test
    fun withoutAConnectionTheNoInternetAlertShows() {
        openSubscriptionScreen()
        // Both the default network and the active network info are cleared, so the device reports
        // no connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        clickProduct(0)
        assertEquals(app.getString(R.string.subscription_error_no_internet_title) to app.getString(R.string.subscription_error_no_internet_message), alert())
        // No sign-in or checkout intent is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDeniedPurchaseSignsOutAndGoesOnToTheExceptionDialog() {
        openSubscriptionScreen()
        clickProduct(0)
        // An empty ID token is sent to the backend, which denies access.
        answerSignIn(data = account(idToken = ""))
        waitUntil("the exception dialog") { screen is ExceptionDialogFragment }
        assertEquals(app.getString(R.string.exception_alert_unknown_error_title), alert().first)
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        // Access was asked for, but the purchase URL was never fetched.
        assertTrue(backend.served.contains("/act/purchaseAccess"))
        assertTrue(backend.served.none { it == "/act/getPurchaseUrl" })
    }
}
