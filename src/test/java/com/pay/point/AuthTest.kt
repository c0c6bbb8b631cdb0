/*
 * Robolectric tests of the start-up sign-in: each test drives the app through the AppTest helpers,
 * waits for a screen or dialog, and then checks three things. The first is the user JSON the app
 * wrote to the external settings file. The second is what the backend recorded for the device. The
 * third is the order of the request paths the backend served. Expected checksums are computed here
 * with SecurityInteractor, so a stored user only matches if the app signed the same one-entry map.
 */
package com.pay.point

import android.os.Environment
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.pay.point.subscription.ui.SubscriptionViewModel
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.core.auth.ui.AuthViewModel
import live.cupcake.android.netwa.core.security.domain.SecurityInteractor
import live.cupcake.android.netwa.core.user.gateway.entity.UserEntity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {

    /**
     * A getter, so the storage directory is looked up on every read rather than once when the test
     * object is built.
     */
    private val settingsFile: File
        get() = File(Environment.getExternalStorageDirectory(), "netwa_settings_file.json")

    /**
     * Signs a one-entry map from the id to itself and blocks until the suspend call returns; the
     * result is the checksum a valid stored user carries.
     */
    private fun checksum(id: String) = runBlocking { SecurityInteractor().sign(mapOf(id to id)) }

    /**
     * Reads and parses the whole file; call it only after auth has written the file, since reading
     * a missing file throws.
     */
    private fun storedUser() = Gson().fromJson(settingsFile.readText(), UserEntity::class.java)

    private fun waitForSubscriptionScreen() = waitUntil("the subscription screen") { screen is SubscriptionViewModel }

    @Test
    fun authSignsInTheDeviceAndMovesOnToTheSubscriptionScreen() {
        // Collects every message logged through the logger named after OkHttpClient while the app
        // starts, so the test can check that no line carries the device id.
        val logged = mutableListOf<String>()
        val okHttpLog = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // Added before startApp so that requests made during auth are already captured.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(okHttpLog)
        grantStorage()
        startApp()
        waitForSubscriptionScreen()
        // The logger is shared by the whole JVM, so the handler is removed before asserting, and
        // later tests do not feed this list.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(okHttpLog)
        // A release build writes no request or answer to the log.
        assertTrue(logged.toString(), logged.none { DEVICE_ID in it })

        // The file holds the device id paired with its signature, as computed by checksum.
        assertEquals(UserEntity(DEVICE_ID, checksum(DEVICE_ID)), storedUser())
        val user = backend.user(DEVICE_ID)!!
        assertEquals("com.pay.point", user.packageName)
        assertNotNull(user.pushToken)
        // Only the first three paths are checked, and in this order: the first auth call, the
        // package-name update, then the second call.
        assertEquals(listOf("/act/1", "/act/updatePackageName", "/act/2"), backend.served.take(3))
    }

    @Test
    fun withoutTheStoragePermissionTheAllowButtonAsksForItAndGrantingRunsAuth() {
        // No grantStorage here, so the auth screen must stop and show its Allow button.
        startApp()
        waitUntil("the Allow button") { screen?.view?.findViewById<View>(R.id.allow)?.visibility == View.VISIBLE }
        assertTrue(screen is AuthViewModel)
        // Nothing reaches the backend before the permission is granted.
        assertTrue(backend.served.isEmpty())

        tapAllowAndGrant()

        waitForSubscriptionScreen()
        assertEquals(DEVICE_ID, storedUser().identifierForVendor)
    }

    @Test
    fun aStoredUserIsReadBackAndOneWithABadChecksumIsReplaced() {
        grantStorage()
        // A user for another id with a valid checksum, which the app should reuse as it is.
        settingsFile.writeText(Gson().toJson(UserEntity("stored-device", checksum("stored-device"))))
        startApp()
        waitForSubscriptionScreen()
        // The backend knows the stored id, so the file was read back instead of being replaced.
        assertNotNull(backend.user("stored-device"))
        // The first activity is torn down before starting again against the same file.
        controller.pause().stop().destroy()

        // Same id with a checksum that cannot match, so the app must discard it and store
        // DEVICE_ID with its own checksum.
        settingsFile.writeText(Gson().toJson(UserEntity("stored-device", "bad checksum")))
        startApp()
        waitForSubscriptionScreen()
        assertEquals(UserEntity(DEVICE_ID, checksum(DEVICE_ID)), storedUser())
        assertNotNull(backend.user(DEVICE_ID))
    }

    @Test
    fun aNetworkFailureOffersTryAgainWhichRunsAuthAgain() {
        grantStorage()
        // Only the next request is dropped, so the first auth call fails and the retry goes
        // through.
        backend.dropNextRequest()
        startApp()
        waitUntil("the retry dialog") { dialog != null }
        assertEquals(app.getString(R.string.splash_network_error_message), texts(dialog!!.view(android.R.id.message)).single())
        // The loading overlay is gone and the screen takes touches again.
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)
        // ANDing the window flags with FLAG_NOT_TOUCHABLE gives 0 only when that flag is cleared.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Tapping the positive button runs auth again, and it now reaches the subscription screen.
        waitForSubscriptionScreen()
    }

    @Test
    fun anyOtherFailureShowsTheErrorDialogWithTheShortId() {
        grantStorage()
        // Error code 1500 carries its own title and message, yet the test expects the app's
        // generic text instead.
        backend.answerNextWithError(1500, "Maintenance", "Back soon")
        startApp()
        waitUntil("the error dialog") { dialog != null }
        val message = texts(dialog!!.view(android.R.id.message)).single()
        // The message must end in an 8-character alphanumeric code, and the backend's "Back soon"
        // text must not appear.
        assertTrue(message, Regex("Something went wrong. Error code: [0-9a-zA-Z]{8}").matches(message))
    }
}
