/*
 * Concrete binding for the exception layout. It has no variables, so it only locates views and
 * tracks a one-bit dirty state. The public constructor collects views with mapBindings into a
 * seven-slot array, where slot 0 is the root and slots 1–6 come from sViewsWithIds. The private
 * constructor hands them to ExceptionBinding in field order.
 */
package com.pay.point.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;

public class ExceptionBindingImpl extends ExceptionBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; for example,
        // R.id.action lands in slot 3 and becomes the action field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_divider, 1);
        ExceptionBindingImpl.sViewsWithIds.put(R.id.action_button, 2);
        ExceptionBindingImpl.sViewsWithIds.put(R.id.action, 3);
        ExceptionBindingImpl.sViewsWithIds.put(R.id.dismiss_divider, 4);
        ExceptionBindingImpl.sViewsWithIds.put(R.id.dismiss_button, 5);
        ExceptionBindingImpl.sViewsWithIds.put(R.id.dismiss, 6);
    }

    public ExceptionBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, ExceptionBindingImpl.sIncludes, ExceptionBindingImpl.sViewsWithIds));
    }

    private ExceptionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (Group)bindings[3], (MaterialButton)bindings[2], (View)bindings[1], (Group)bindings[6], (MaterialButton)bindings[5], (View)bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag on the root once the mapper has matched it.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind just clears the dirty flag.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports any variable id as set and ignores the value, since this class has no variables
        // to store.
        return true;
    }
}
