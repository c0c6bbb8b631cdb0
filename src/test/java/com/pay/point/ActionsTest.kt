/*
 * Tests the subscription screen's help, support and about actions under Robolectric: help opens
 * the prompt and reports each outcome on the activity's PromptBus, support starts a view intent on
 * the support link, and about shows the app info, which the negative button copies to the
 * clipboard.
 */
package com.pay.point

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pay.point.infrastructure.prompt.PromptDialogFragment
import live.cupcake.android.netwa.core.infrastructure.prompt.PromptBus
import live.cupcake.android.netwa.core.infrastructure.prompt.PromptCompleteType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActionsTest : AppTest() {

    /**
     * Clicks a view on the navigation host's top fragment; fails with an exception if there is no
     * fragment or no such view.
     */
    private fun click(id: Int) = screen!!.requireView().findViewById<View>(id).performClick()

    @Test
    fun helpShowsTheHelperPromptAndReportsOkOrCancel() {
        openSubscriptionScreen()
        val results = mutableListOf<PromptCompleteType>()
        // Taken from the activity, so it is the same PromptBus the dialog writes to through its
        // activity-scoped sharedViewModel.
        activity.getViewModel<PromptBus>().onComplete.observe(activity) { results.add(it) }

        click(R.id.help)
        // Waits for the dialog itself as well as the fragment, since the views are read from the
        // shown dialog.
        waitUntil("the prompt") { screen is PromptDialogFragment && dialog != null }
        val prompt = dialog!!
        assertEquals("How to subscribe", prompt.view<TextView>(R.id.title).text.toString())
        assertEquals("Choose a product, sign in with your Google account and pay on the purchase page.",
            prompt.view<TextView>(R.id.message).text.toString())

        prompt.view<View>(R.id.ok).performClick()
        waitUntil("the prompt to close") { screen !is PromptDialogFragment }
        assertEquals(listOf(PromptCompleteType.SUBMITTED), results)

        click(R.id.help)
        waitUntil("the prompt") { screen is PromptDialogFragment && dialog != null }
        // Cancelled rather than tapped, so the fragment's onCancel reports CANCELLED.
        dialog!!.cancel()
        waitUntil("the prompt to close") { screen !is PromptDialogFragment }
        // The list keeps both outcomes in order, one per prompt.
        assertEquals(listOf(PromptCompleteType.SUBMITTED, PromptCompleteType.CANCELLED), results)
    }

    @Test
    fun supportOpensTheSupportLink() {
        openSubscriptionScreen()
        click(R.id.support)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.support_link), intent.dataString)
    }

    @Test
    fun aboutShowsTheAppInfoAndCopyPutsItOnTheClipboard() {
        openSubscriptionScreen()
        click(R.id.about)
        waitUntil("the about alert") { dialog != null }
        val about = dialog as AlertDialog
        val info = texts(about.view(android.R.id.message)).single()
        val userId = backend.user(DEVICE_ID)!!.userId
        // Only the text before firstLang is compared whole; of the rest, only the ending is
        // checked.
        assertEquals("version: 1.2.0\nversion code: 33\nbuildType: googlePlay/release\nuserId: $userId\nlang: en\n", info.substringBefore("firstLang"))
        assertTrue(info, info.endsWith("subscription: No subscription\n"))

        // The negative button copies the info and also closes the alert, as the last assertion
        // checks.
        about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Waits instead of reading at once, failing after 20 seconds if nothing is copied.
        waitUntil("the clipboard") { clipboard.primaryClip != null }
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        assertEquals(info, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(!about.isShowing)
    }
}
