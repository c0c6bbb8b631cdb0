/*
 * Base fragment that inflates a data-binding layout, exposes itself to that layout and gives
 * subclasses two coroutine scopes on the io dispatcher: fragmentScope for the fragment's lifetime
 * and viewScope for one view's lifetime. onCreate builds fragmentScope, and onCreateView builds
 * viewScope and the binding. onDestroyView cancels viewScope, and onDestroy cancels fragmentScope.
 * Uncaught coroutine failures in both scopes go to the subclass's handleException.
 * showLoadingWhile wraps suspend work in a loading indicator shown by the hosting activity when it
 * implements DisplayLoading.
 */
package live.cupcake.android.structure

import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import live.cupcake.android.utils.Dispatchers
import live.cupcake.android.utils.autoCleared
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class StructureViewModel<V : ViewDataBinding> : Fragment() {

    val dispatchers by inject<Dispatchers>()
    protected var viewBinding: V by autoCleared(this)
    protected abstract val layoutId: Int
    /**
     * Read as milliseconds, because showLoadingWhile subtracts whole milliseconds of measured work
     * from it.
     */
    protected abstract val minLoadingDuration: Int

    lateinit var fragmentScope: CoroutineScope
        protected set
    lateinit var viewScope: CoroutineScope
        protected set

    protected abstract fun handleException(@Suppress("UNUSED_PARAMETER") throwable: Throwable)
    /**
     * One shared handler for both scopes. With SupervisorJob, a failed child coroutine reaches
     * handleException without cancelling its siblings or the scope.
     */
    private val exceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) = this@StructureViewModel.handleException(exception)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fragmentScope lives on while views,
        // and viewScope with them, are rebuilt.
        retainInstance = true
        fragmentScope = CoroutineScope(SupervisorJob() + dispatchers.io + exceptionHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Made fresh for each view because onDestroyView cancels the previous one, and a cancelled
        // scope can't start new work.
        viewScope = CoroutineScope(SupervisorJob() + dispatchers.io + exceptionHandler)
        // Inflation may read from disk on the main thread
        val oldThreadPolicy = StrictMode.allowThreadDiskReads()
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        StrictMode.setThreadPolicy(oldThreadPolicy)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment to the layout under the bindings variable. The lifecycle owner ties
        // binding observation to the view rather than the fragment.
        viewBinding.setVariable(BR.bindings, this)
        viewBinding.lifecycleOwner = this.viewLifecycleOwner
    }

    override fun onDestroyView() {
        viewScope.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The loading indicator is hidden here too, since work cancelled with this scope may never
        // reach its own hide step.
        fragmentScope.cancel()
        (activity as? DisplayLoading)?.hideLoading()
        super.onDestroy()
    }

    protected fun navigate(directions: NavDirections) {
        try {
            // navigate throws IllegalArgumentException when the action isn't valid from the
            // current destination. It is logged and skipped rather than crashing.
            findNavController().navigate(directions)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun <T> showLoadingWhile(
        loadingDelay: Long = 0,
        func: suspend () -> T
    ): T {
        // The indicator is touched on the main thread, because callers usually run on the io
        // scopes.
        withContext(dispatchers.main) {
            (activity as? DisplayLoading)?.showLoading(loadingDelay)
        }

        // If func takes longer than minLoadingDuration, the delay gets a negative value and
        // returns at once. For example, a 300 ms minimum and 120 ms of work gives a 180 ms wait.
        // The indicator is hidden on the way out either way: after the minimum duration, or at once
        // when func fails, before the failure goes on to the caller.
        try {
            val timedFunc = measureTimedValue {
                func()
            }

            // Keep the loading indicator visible for at least minLoadingDuration
            delay(minLoadingDuration - timedFunc.duration.inWholeMilliseconds)

            return timedFunc.value
        } finally {
            withContext(dispatchers.main) {
                (activity as? DisplayLoading)?.hideLoading()
            }
        }
    }
}
