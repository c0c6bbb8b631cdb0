/*
 * Builds ErrorActivity directly from the intent that ErrorActivity.create makes for an exception,
 * and checks the crash dialog it shows. The positive button copies the dialog's error code to the
 * clipboard, shows a toast, opens the support link and finishes the activity. The negative button
 * only finishes it. Clicks post their work to the main looper, so each test idles the looper
 * before checking.
 */
package com.pay.point

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import live.cupcake.android.netwa.core.infrastructure.exception.ErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {

    /**
     * Robolectric's application for this test, used for resources and system services.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears the global Koin context after each test, so no state from this test's activity is
        // left for the next one.
        stopKoin()
    }

    private fun crashScreen() =
        Robolectric.buildActivity(ErrorActivity::class.java, ErrorActivity.create(app, IllegalStateException("crash"))).setup().get()

    @Test
    fun theCrashScreenShowsTheCodeAndSupportCopiesItAndOpensTheSupportLink() {
        val activity = crashScreen()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.error_title), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        // Captures the 8-character code from group 1, so the clipboard check can compare it with
        // exactly what the dialog showed.
        val code = Regex("An error occurred. Error code: ([0-9a-zA-Z]{8})").matchEntire(message)!!.groupValues[1]

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted, so the started activity and the toast exist before they
        // are read.
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.support_link), intent.dataString)
        assertEquals(app.getString(R.string.exception_alert_clipboard_message), ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip may arrive later than the other effects, so the main looper is idled repeatedly
        // for up to 5 seconds of wall time.
        val end = System.currentTimeMillis() + 5000
        while (clipboard.primaryClip == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The support button also closes the crash screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun okClosesTheCrashScreen() {
        val activity = crashScreen()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative click finishes through posted work, so the looper is idled before checking.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
