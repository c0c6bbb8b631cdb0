package com.pay.point

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pay.point.subscription.ui.SubscriptionViewModel
import java.time.Duration
import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Runs the app as the program joins it (com.pay.point.App, ContainerActivity) against the backend
 * stand-in, doing only the device's part: storage mounted, a device id, the permission if granted.
 */
abstract class AppTest {

    lateinit var backend: BackendStandIn
    lateinit var controller: ActivityController<ContainerActivity>

    val app: Application get() = RuntimeEnvironment.getApplication()
    val activity: ContainerActivity get() = controller.get()

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        System.setProperty("server.url", backend.url)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    @After
    fun stopApp() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stopKoin()
        // The sign-in stand-in keeps the last account for the whole process, like a device would.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        backend.stop()
        System.clearProperty("server.url")
    }

    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The user taps Allow on the auth screen and the device grants what it asks.
     */
    fun tapAllowAndGrant() {
        screen!!.requireView().findViewById<View>(R.id.allow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        grantStorage()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    fun startApp() = apply { controller = Robolectric.buildActivity(ContainerActivity::class.java).setup() }

    val validity: TextView get() = screen!!.requireView().findViewById(R.id.subscription_validity)

    /**
     * Starts the app on the subscription screen, noting whether the loading overlay was shown on
     * the way; it is hidden once the products are in.
     */
    fun openSubscriptionScreen(): Boolean {
        grantStorage()
        startApp()
        var loadingShown = false
        waitUntil("the products") {
            loadingShown = loadingShown || activity.findViewById<View>(R.id.loading).visibility == View.VISIBLE
            (screen as? SubscriptionViewModel)?.view?.findViewById<RecyclerView>(R.id.products)?.adapter?.itemCount == 2 &&
                validity.text.isNotEmpty() && activity.findViewById<View>(R.id.loading).visibility != View.VISIBLE
        }
        return loadingShown
    }

    val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    val screen: Fragment? get() = host.childFragmentManager.fragments.lastOrNull()

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Runs the main looper (its clock too) until the condition holds, while the app's background
     * work goes on.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The texts shown in a view tree, in order.
     */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    companion object {
        const val DEVICE_ID = "a1b2c3d4e5f60718"
    }
}
