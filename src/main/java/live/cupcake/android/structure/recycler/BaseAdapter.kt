package live.cupcake.android.structure.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list of items, binds each holder with its item and the shared bindings, and updates
 * the rows through DiffUtil when a new list is submitted.
 */
abstract class BaseAdapter<Item, VH : BaseViewHolder<Item, Bindings, *>, Bindings>(
    private val bindings: Bindings
) : RecyclerView.Adapter<VH>() {

    var items: List<Item> = emptyList()
        private set

    /**
     * Compares the current items with the updated ones.
     */
    abstract fun getDiffUtil(updated: List<Item>): DiffUtil.Callback

    fun submitList(updated: List<Item>) {
        val diff = DiffUtil.calculateDiff(getDiffUtil(updated))
        items = updated
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bindTo(items[position], bindings)

    override fun onViewRecycled(holder: VH) = holder.onViewRecycled()
}
