/*
 * Binds one list item and its shared bindings object into a data-binding layout. It gives the
 * holder its own lifecycle, started in bindTo and stopped in onViewRecycled, so LiveData in the
 * layout is observed only while the row is bound.
 */
package live.cupcake.android.structure.recycler

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import live.cupcake.android.structure.BR

abstract class BaseViewHolder<Item, Bindings, V : ViewDataBinding>(
    protected val viewBinding: V
) : RecyclerView.ViewHolder(viewBinding.root), LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    open fun bindTo(item: Item, bindings: Bindings) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewBinding.setVariable(BR.item, item)
        viewBinding.setVariable(BR.bindings, bindings)
        // Setting the owner lets the layout observe LiveData, which becomes active only because
        // ON_START was sent above.
        viewBinding.lifecycleOwner = this
        viewBinding.executePendingBindings()
    }

    open fun onViewRecycled() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        viewBinding.unbind()
    }

}
