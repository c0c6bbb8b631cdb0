/*
 * Hosts the app's navigation graph in one activity and shows a blocking loading overlay made of a
 * blurred snapshot with a spinning image. onCreate keeps saved state only when it was written
 * during a configuration change, then sets the injected graph with the post-auth destination as an
 * argument. showLoading and hideLoading share the handler, the not-touchable window flag and the
 * animator that setupLoadingAnimator builds in onCreate.
 */
package live.cupcake.android.netwa.core.infrastructure.container

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import jp.wasabeef.blurry.Blurry
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.auth.ui.AuthViewModel
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule
import live.cupcake.android.structure.DisplayLoading
import live.cupcake.android.utils.NullableInt
import live.cupcake.android.utils.extension.hide
import live.cupcake.android.utils.extension.show
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ContainerActivity : AppCompatActivity(R.layout.container), DisplayLoading {

    private val handler = Handler()
    private lateinit var loadingAnimator: ObjectAnimator
    /**
     * Both ids are resolved lazily from Koin by named qualifier on first use in onCreate.
     */
    private val afterAuthDestinationId: Int by inject(named(InfrastructureModule.AFTER_AUTH_DESTINATION_ID))
    private val appGraphId: Int by inject(named(InfrastructureModule.APP_GRAPH_ID))

    companion object {
        private const val EXTRA_WAS_CONFIG_CHANGE = "was_config_change_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is restored only after a configuration change
        val wasConfigChange = savedInstanceState?.getBoolean(EXTRA_WAS_CONFIG_CHANGE) ?: false
        // Passing null drops fragment and navigation state saved for any other reason, such as a
        // restore after the process was killed, so the graph starts again from its start
        // destination.
        if (wasConfigChange) {
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(null)
        }
        val args = bundleOf(AuthViewModel.AFTER_AUTH_DESTINATION_KEY to NullableInt(afterAuthDestinationId))
        // This lookup works only after super.onCreate, which inflates the container layout that
        // holds the NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        host.navController.setGraph(appGraphId, args)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        setupLoadingAnimator()
    }

    private fun setupLoadingAnimator() {
        // Spins the loading image one full turn per 1000 ms at constant speed, repeating until
        // hideLoading cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.loading), View.ROTATION, 0f, 360f)
        loadingAnimator.duration = 1000
        loadingAnimator.repeatCount = ObjectAnimator.INFINITE
        loadingAnimator.interpolator = LinearInterpolator()
    }

    override fun showLoading(delay: Long) {
        // Block touches while loading is shown
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Touches are blocked at once, but the overlay only appears after the delay; with a delay
        // of 300, a hideLoading within 300 ms means the blur never shows.
        handler.postDelayed({
            Blurry.with(this)
                .radius(20)
                .sampling(9)
                .async()
                .capture(findViewById<FrameLayout>(R.id.root))
                .into(findViewById<ImageView>(R.id.blur))
            findViewById<ImageView>(R.id.blur).show()
            findViewById<ImageView>(R.id.loading).show()
            loadingAnimator.start()
        }, delay)
    }

    override fun hideLoading() {
        // A show still waiting for its delay is dropped, so it can't appear after this hide.
        handler.removeCallbacksAndMessages(null)
        findViewById<ImageView>(R.id.loading).hide()
        findViewById<ImageView>(R.id.blur).hide()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        loadingAnimator.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // isChangingConfigurations is true only when the activity is being recreated for a
        // configuration change, which is the case onCreate checks for.
        outState.putBoolean(EXTRA_WAS_CONFIG_CHANGE, isChangingConfigurations)
        super.onSaveInstanceState(outState)
    }
}
