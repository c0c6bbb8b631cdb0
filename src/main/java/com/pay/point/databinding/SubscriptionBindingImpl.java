/*
 * Concrete subscription binding that wires the help, support, about and dev buttons to a
 * SubscriptionBindings handler. Each button gets an OnClickListener with its own source id. Every
 * click comes back through _internalCallbackOnClick, which reads the current handler at click time
 * and calls the matching method. mDirtyFlags uses bit 0x1 for a new handler and bit 0x2 for a full
 * invalidation. executeBindings takes and clears both bits under the lock and attaches listeners
 * only when 0x2 is set.
 */
package com.pay.point.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pay.point.BR;
import com.pay.point.R;
import com.pay.point.generated.callback.OnClickListener;
import com.pay.point.subscription.ui.SubscriptionBindings;

public class SubscriptionBindingImpl extends SubscriptionBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and reused on every rebind; source ids 1–4 map to help,
     * support, about and dev.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Only the four non-clickable views are listed by id; slots 1–4 are filled by mapBindings
        // from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_background, 5);
        SubscriptionBindingImpl.sViewsWithIds.put(R.id.subscription_validity, 6);
        SubscriptionBindingImpl.sViewsWithIds.put(R.id.profiles_amount, 7);
        SubscriptionBindingImpl.sViewsWithIds.put(R.id.products, 8);
    }

    public SubscriptionBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, SubscriptionBindingImpl.sIncludes, SubscriptionBindingImpl.sViewsWithIds));
    }

    private SubscriptionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView)bindings[3], (MaterialButton)bindings[4], (ImageButton)bindings[1], (RecyclerView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (ImageButton)bindings[2], (View)bindings[5]);
        this.mDirtyFlags = -1L;
        // Once mapping is done, clears the binding tags on the tagged views and the layout tag on
        // the root.
        this.about.setTag(null);
        this.dev.setTag(null);
        this.help.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.support.setTag(null);
        this.setRootTag(view);
        // Listeners are built before invalidateAll, so the first executeBindings has them to
        // attach.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Example: a tap on dev arrives with sourceId 4 and calls onDevClicked when a handler is
        // set; with a null handler, or an id outside 1–4, nothing happens.
        boolean bindingsNotNull = false;
        switch (sourceId) {
            default: {
                break;
            }
            case 4: {
                final SubscriptionBindings mBindings = this.mBindings;
                if (mBindings != null) {
                    bindingsNotNull = true;
                }
                if (bindingsNotNull) {
                    mBindings.onDevClicked();
                    return;
                }
                break;
            }
            case 3: {
                final SubscriptionBindings mBindings = this.mBindings;
                if (mBindings != null) {
                    bindingsNotNull = true;
                }
                if (bindingsNotNull) {
                    mBindings.onAboutClicked();
                    return;
                }
                break;
            }
            case 2: {
                final SubscriptionBindings mBindings = this.mBindings;
                if (mBindings != null) {
                    bindingsNotNull = true;
                }
                if (bindingsNotNull) {
                    mBindings.onSupportClicked();
                    return;
                }
                break;
            }
            case 1: {
                final SubscriptionBindings mBindings = this.mBindings;
                if (mBindings != null) {
                    bindingsNotNull = true;
                }
                if (bindingsNotNull) {
                    mBindings.onHelpClicked();
                    return;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read but not used here, because the listeners fetch the handler themselves when clicked.
        final SubscriptionBindings mBindings = this.mBindings;
        // click listeners are attached only on a full invalidation
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.about.setOnClickListener(this.mCallback3);
            this.dev.setOnClickListener(this.mCallback4);
            this.help.setOnClickListener(this.mCallback1);
            this.support.setOnClickListener(this.mCallback2);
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
            // Assigning rather than OR-ing overwrites any pending 0x1; executeBindings tests only
            // 0x2, so nothing it needs is lost.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.bindings (1) is accepted; for example, BR.item (2) returns false and is ignored.
        if (BR.bindings == variableId) {
            this.setBindings((SubscriptionBindings)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindings(final SubscriptionBindings mBindings) {
        // Stored before the flag is raised. The click callbacks read this field directly, so the
        // new handler takes effect even though executeBindings skips listener setup when only 0x1
        // is set.
        this.mBindings = mBindings;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Lets observers of the bindings property react before the rebind is scheduled.
        this.notifyPropertyChanged(BR.bindings);
        super.requestRebind();
    }
}
