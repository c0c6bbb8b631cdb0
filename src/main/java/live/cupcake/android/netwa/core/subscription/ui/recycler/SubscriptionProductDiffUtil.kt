/*
 * DiffUtil callback for two product lists: rows count as the same item when their ids are equal,
 * and such a row is rebound only when equals says the products differ.
 */
package live.cupcake.android.netwa.core.subscription.ui.recycler

import androidx.recyclerview.widget.DiffUtil

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct

data class SubscriptionProductDiffUtil(
        private val oldList: List<SubscriptionProduct>,
        private val newList: List<SubscriptionProduct>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Relies on SubscriptionProduct.equals, so the content check goes only as deep as that method
     * does.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
