/*
 * Lists SubscriptionProduct rows: holders come from SubscriptionProductViewHolder.create, and
 * updates are diffed with SubscriptionProductDiffUtil.
 */
package live.cupcake.android.netwa.core.subscription.ui.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.structure.recycler.BaseAdapter

class SubscriptionProductAdapter(bindings: SubscriptionProductBindings) : BaseAdapter<SubscriptionProduct, SubscriptionProductViewHolder, SubscriptionProductBindings>(bindings) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubscriptionProductViewHolder.create(parent)

    /**
     * Compares the adapter's current items, as the old list, against the updated list.
     */
    override fun getDiffUtil(updated: List<SubscriptionProduct>): DiffUtil.Callback = SubscriptionProductDiffUtil(items, updated)

    /**
     * Equal product ids always give equal item ids, which keeps item ids in step with the diff
     * callback, since it also matches rows by id.
     */
    override fun getItemId(position: Int) = items[position].id.hashCode().toLong()
}
