/*
 * Base screen class that shows an alert destination for a thrown error and then carries out the
 * action chosen there. handleException gets an alert config from ExceptionDomain, hides any
 * loading display, observes the ExceptionBus result and navigates to the exception destination,
 * passing the config under the "config" key. Each result goes to resolveAlertAction, which pops
 * the back stack, opens a URL or navigates onward. Dependencies come from Koin, and the two Int
 * values are looked up by the companion's qualifier names.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.ui

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionDomain
import live.cupcake.android.netwa.core.exception.domain.model.Dismiss
import live.cupcake.android.netwa.core.exception.domain.model.ExceptionAction
import live.cupcake.android.netwa.core.exception.domain.model.NavigateTo
import live.cupcake.android.netwa.core.exception.domain.model.OpenUrl
import live.cupcake.android.netwa.core.infrastructure.exception.ExceptionBus
import live.cupcake.android.structure.DisplayLoading
import live.cupcake.android.structure.StructureViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

abstract class BaseViewModel<V : ViewDataBinding> : StructureViewModel<V>() {
    // Internal
    internal val exceptionDomain by inject<ExceptionDomain>()
    internal val exceptionBus by sharedViewModel<ExceptionBus>()

    override val minLoadingDuration by inject<Int>(named(MIN_LOADING_DURATION))

    override fun handleException(throwable: Throwable) {
        // The config is built on the default dispatcher, then the UI work switches back to main.
        fragmentScope.launch(dispatchers.default) {
            val config = exceptionDomain.getAlertConfig(throwable)
            withContext(dispatchers.main) {
                (activity as? DisplayLoading)?.hideLoading()

                // The bus is an activity-shared view model, so the alert destination's result
                // reaches this screen through it.
                exceptionBus.result.observe(this@BaseViewModel) {
                    resolveAlertAction(it)
                }
                findNavController().navigate(exceptionNavId, bundleOf("config" to config))
            }
        }
    }

    internal val exceptionNavId: Int by inject(named(EXCEPTION_NAV_ID))
    internal fun resolveAlertAction(action: ExceptionAction) {
        when (action) {
            is Dismiss -> findNavController().popBackStack()
            is OpenUrl -> {
                openUrl(action.url)
            }
            is NavigateTo -> {
                // Right-to-left enter, exit and pop animations for the target destination.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.rtl_nav_enter)
                    .setExitAnim(R.anim.rtl_nav_exit)
                    .setPopEnterAnim(R.anim.rtl_nav_pop_enter)
                    .setPopExitAnim(R.anim.rtl_nav_pop_exit)
                    .build()
                findNavController().navigate(action.id, null, navOptions)
            }
        }
    }

    /**
     * Hands the parsed URL to the system to be opened by a viewing activity.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    companion object {
        const val EXCEPTION_NAV_ID = "exception_nav_id"
        const val MIN_LOADING_DURATION = "min_loading_duration"
    }
}
