/*
 * Robolectric tests of how the exception dialog shows each kind of backend failure met while the
 * subscription screen loads. Each case first tells the backend how to answer the next request,
 * then restarts the activity so the screen loads again. Next it waits for ExceptionDialogFragment
 * and reads the dialog's title, message and visible buttons. Finally it checks where each button
 * leads, and that the subscription screen is back once the dialog closes.
 */
package com.pay.point

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.pay.point.infrastructure.exeption.ExceptionDialogFragment
import com.pay.point.subscription.ui.SubscriptionViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerErrorsTest : AppTest() {

    /**
     * The subscription screen loads again, and the backend answers as the test asked.
     */
    private fun reloadAndWaitForTheDialog(): AlertDialog {
        // Stop and restart make the screen load its data again, which sends the request the
        // backend was told to answer.
        controller.pause().stop()
        controller.restart().resume()
        waitUntil("the exception dialog") { screen is ExceptionDialogFragment && dialog != null }
        // The loading overlay, shown after a delay, stays hidden once the dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)
        return dialog as AlertDialog
    }

    private fun AlertDialog.title() = texts(view(androidx.appcompat.R.id.alertTitle)).single()

    private fun AlertDialog.message() = texts(view(android.R.id.message)).single()

    /**
     * Returns null for a button that is not visible, so a null result means the dialog hides that
     * button.
     */
    private fun AlertDialog.button(which: Int) = getButton(which).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Waits until the dialog is gone and the subscription screen is current again.
     */
    private fun closes(dialog: AlertDialog) = waitUntil("the dialog to close") { screen is SubscriptionViewModel && !dialog.isShowing }

    @Test
    fun aSubscriptionErrorOnTheScreensLoadShowsTheDialogWhoseBuyButtonOpensTheSubscriptionScreen() {
        openSubscriptionScreen()
        // Kept to tell a newly created subscription screen apart from this one.
        val first = screen
        // Error code 1000 adds a buy button on the positive side next to OK.
        backend.answerNextWithError(1000, "Subscription needed", "Buy a subscription to go on.")
        val dialog = reloadAndWaitForTheDialog()
        assertEquals("Subscription needed", dialog.title())
        assertEquals("Buy a subscription to go on.", dialog.message())
        assertEquals("OK", dialog.button(AlertDialog.BUTTON_NEGATIVE))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("a new subscription screen") { screen is SubscriptionViewModel && screen !== first }
        // The navigation destination is the subscription screen again, not some other one.
        assertEquals(R.id.subscription, host.navController.currentDestination?.id)
    }

    @Test
    fun theOtherErrorCodesOfferSupportOrOnlyOk() {
        openSubscriptionScreen()
        backend.answerNextWithError(1240, "Blocked", "Write to us.")
        var dialog = reloadAndWaitForTheDialog()
        // Code 1240 offers a support button.
        assertEquals("Write to support", dialog.button(AlertDialog.BUTTON_POSITIVE))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity waits without removing the intent, and the next line then takes
        // it.
        waitUntil("the support link") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.support_link), shadowOf(activity).nextStartedActivity.dataString)

        backend.answerNextWithError(1500, "Maintenance", "Back soon.")
        dialog = reloadAndWaitForTheDialog()
        assertEquals("Maintenance", dialog.title())
        // Code 1500 hides the positive button and leaves only the negative one.
        assertNull(dialog.button(AlertDialog.BUTTON_POSITIVE))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        closes(dialog)
    }

    @Test
    fun eachNotificationTypeShowsItsButtons() {
        openSubscriptionScreen()
        // Each type is paired with the visibility of action and dismiss, in that order. Type 1
        // shows only dismiss, type 2 shows only action, and type 3 shows both.
        for ((type, buttons) in listOf(1 to listOf(false, true), 2 to listOf(true, false), 3 to listOf(true, true))) {
            backend.answerNextWithNotification(type, "News $type", "Read this.", "Open", "Close", "https://backend.example/news")
            val dialog = reloadAndWaitForTheDialog()
            assertEquals("News $type", dialog.title())
            assertEquals(buttons, listOf(R.id.action, R.id.dismiss).map { dialog.view<View>(it).visibility == View.VISIBLE })
            if (type == 1) {
                // Type 1 has no action button, so the test closes the dialog through dismiss.
                dialog.view<MaterialButton>(R.id.dismiss_button).performClick()
                closes(dialog)
            } else {
                assertEquals("Open", dialog.view<MaterialButton>(R.id.action_button).text.toString())
                // The action opens the notification's URL with ACTION_VIEW, and the dialog closes
                // afterwards.
                dialog.view<MaterialButton>(R.id.action_button).performClick()
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals("https://backend.example/news", intent.dataString)
                closes(dialog)
            }
        }
    }

    @Test
    fun aBodyThatIsNotJsonOrEmptyAndALostConnectionGiveTheNetworkAlert() {
        openSubscriptionScreen()
        // Three ways to fail, each set up just before its reload: a body that is not JSON, an
        // empty body, and a dropped connection.
        for (answer in listOf({ backend.answerNextWithText("Service Unavailable") }, { backend.answerNextWithText("") }, { backend.dropNextRequest() })) {
            answer()
            val dialog = reloadAndWaitForTheDialog()
            assertEquals(app.getString(R.string.exception_alert_network_error_title), dialog.title())
            // All three give the same network message, ending in an 8-character alphanumeric code.
            assertTrue(dialog.message(), Regex("The server can't be reached.\nError code: [0-9a-zA-Z]{8}").matches(dialog.message()))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            closes(dialog)
        }
    }
}
