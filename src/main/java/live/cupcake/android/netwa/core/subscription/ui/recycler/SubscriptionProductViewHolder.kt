/*
 * Row holder for one subscription product, built through create, which inflates the
 * subscription_item layout with data binding and hands the binding to BaseViewHolder.
 */
package live.cupcake.android.netwa.core.subscription.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.databinding.SubscriptionItemBinding
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.structure.recycler.BaseViewHolder

class SubscriptionProductViewHolder(viewBinding: SubscriptionItemBinding) : BaseViewHolder<SubscriptionProduct, SubscriptionProductBindings, SubscriptionItemBinding>(viewBinding) {

    companion object {

        fun create(parent: ViewGroup): SubscriptionProductViewHolder {
            val layout = R.layout.subscription_item
            val inflater = LayoutInflater.from(parent.context)
            // The parent is passed so the layout params from the XML apply, but attachToRoot is
            // false because RecyclerView adds the row view to its parent itself.
            return SubscriptionProductViewHolder(DataBindingUtil.inflate(inflater, layout, parent, false))
        }
    }
}
