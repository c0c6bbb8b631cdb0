/*
 * Binds the auth layout's Allow button to an AuthBindings: its visibility follows the
 * shouldShowView LiveData, and its clicks reach onAllowClicked through a generated OnClickListener
 * with source id 1. Setters and LiveData changes only set dirty bits and request a rebind;
 * executeBindings later reads and clears the bits under the lock and applies the matching updates.
 */
package live.cupcake.android.netwa.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.pay.point.generated.callback.OnClickListener;

import live.cupcake.android.netwa.core.auth.ui.AuthBindings;
import live.cupcake.android.structure.BR;

/**
 * Dirty bits: 0x1 the shouldShowView LiveData changed (local field 0), 0x2 setBindings, 0x4 a full
 * invalidation, the only one that attaches the click listener.
 */
public class AuthBindingImpl extends AuthBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public AuthBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Two slots come out of the layout's tags: the root at 0 and the Allow button at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, AuthBindingImpl.sIncludes, AuthBindingImpl.sViewsWithIds));
    }

    private AuthBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // One local observable field: the shouldShowView LiveData.
        super(dataBindingComponent, view, 1, (MaterialButton)bindings[1]);
        // Every bit set for now; invalidateAll at the end replaces this with 0x4.
        this.mDirtyFlags = -1L;
        this.allow.setTag(null);
        ((View)bindings[0]).setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final AuthBindings mBindings = this.mBindings;
        // Until setBindings is called, a click does nothing.
        if (mBindings != null) {
            mBindings.onAllowClicked();
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AuthBindings mBindings = this.mBindings;
        // Any of the three bits reruns the visibility step, since both the LiveData to watch and
        // its value come from mBindings.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            final LiveData<Boolean> shouldShowView = mBindings != null ? mBindings.getShouldShowView() : null;
            // Moves the local field 0 observation to the current LiveData, so only its changes
            // reach onFieldChange; with null bindings nothing is observed.
            this.updateLiveDataRegistration(0, shouldShowView);
            // A missing LiveData or a null value unboxes to false, so the button stays GONE until
            // shouldShowView holds true.
            final boolean show = safeUnbox(shouldShowView != null ? shouldShowView.getValue() : null);
            this.allow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.allow.setOnClickListener(this.mCallback1);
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
        // Only a whole-value change of local field 0, the LiveData, counts; it sets 0x1 and
        // returns true so the binding reruns.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.bindings == variableId) {
            this.setBindings((AuthBindings)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBindings(final AuthBindings mBindings) {
        this.mBindings = mBindings;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.bindings);
        super.requestRebind();
    }
}
