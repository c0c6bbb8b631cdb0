/*
 * Holds the product row's icon and name views and its two @Bindable variables, whose setters the
 * subclass implements to mark them dirty and request a rebind.
 */
package live.cupcake.android.netwa.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct;
import live.cupcake.android.netwa.core.subscription.ui.recycler.SubscriptionProductBindings;

/**
 * Binding for one product row: item fills the name and the icon, bindings receives the row's
 * click.
 */
public abstract class SubscriptionItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    @Bindable
    protected SubscriptionProduct mItem;
    @Bindable
    protected SubscriptionProductBindings mBindings;

    /**
     * The subclass passes 0 local fields, since neither variable is observed for changes.
     */
    protected SubscriptionItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView icon, final TextView name) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    public abstract void setItem(final SubscriptionProduct p0);

    public abstract void setBindings(final SubscriptionProductBindings p0);
}
