/*
 * Binds one product row: the item's name goes to the TextView, its icon is loaded with Glide, and
 * a tap on the row's root passes the current item to onProductClicked. Setters only record dirty
 * bits and request a rebind; executeBindings reads and clears them under the lock and applies what
 * they name. Nothing is observed, so only setItem, setBindings and invalidateAll start a rebind.
 */
package live.cupcake.android.netwa.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.RequestManager;
import com.pay.point.generated.callback.OnClickListener;

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct;
import live.cupcake.android.netwa.core.subscription.ui.recycler.SubscriptionProductBindings;
import live.cupcake.android.structure.BR;
import live.cupcake.android.utils.Glide;

/**
 * Dirty bits: 0x1 setItem, 0x2 setBindings, 0x4 a full invalidation, the only one that attaches
 * the row's click listener.
 */
public class SubscriptionItemBindingImpl extends SubscriptionItemBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * A single listener with source id 1, built once and kept across rebinds and items, since it
     * reads mItem only when clicked.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final View mboundView0;

    public SubscriptionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, SubscriptionItemBindingImpl.sIncludes, SubscriptionItemBindingImpl.sViewsWithIds));
    }

    private SubscriptionItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots: root 0, icon 1, name 2, found by their binding tags.
        super(dataBindingComponent, view, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.name.setTag(null);
        // Root from slot 0, kept in its own field because the click listener is set on it.
        this.mboundView0 = (View)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final SubscriptionProductBindings mBindings = this.mBindings;
        if (mBindings != null) {
            // The item is read at tap time and may be null; without bindings a tap does nothing.
            mBindings.onProductClicked(this.mItem);
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SubscriptionProduct mItem = this.mItem;
        // Bits 0x1 and 0x4 refresh the row; setBindings alone (0x2) changes nothing on screen,
        // since the click reads mBindings when it happens.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.name.setText(mItem != null ? mItem.getName() : null);
            // With a null item the name is cleared but no load starts, so the icon keeps what it
            // showed before; the load is also skipped when withSafe gives no RequestManager.
            final RequestManager requestManager = Glide.Companion.withSafe(this.icon);
            if (requestManager != null && mItem != null) {
                requestManager.load(mItem.getIcon()).into(this.icon);
            }
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Example: BR.item is 2, so setVariable(2, product) goes to setItem; an unknown id returns
        // false.
        if (BR.item == variableId) {
            this.setItem((SubscriptionProduct)variable);
        } else if (BR.bindings == variableId) {
            this.setBindings((SubscriptionProductBindings)variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(final SubscriptionProduct mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setBindings(final SubscriptionProductBindings mBindings) {
        this.mBindings = mBindings;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.bindings);
        super.requestRebind();
    }
}
