/*
 * Concrete binding for the prompt layout with no variables; it finds the four child views by id
 * and keeps a single dirty bit. mapBindings fills a five-slot array, with slot 0 as the root
 * ConstraintLayout. The private constructor reorders the slots into PromptBinding's image,
 * message, ok and title parameters.
 */
package com.pay.point.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;

public class PromptBindingImpl extends PromptBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor: title is 1,
        // message 2, image 3 and ok 4.
        sViewsWithIds.put(R.id.title, 1);
        PromptBindingImpl.sViewsWithIds.put(R.id.message, 2);
        PromptBindingImpl.sViewsWithIds.put(R.id.image, 3);
        PromptBindingImpl.sViewsWithIds.put(R.id.ok, 4);
    }

    public PromptBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, PromptBindingImpl.sIncludes, PromptBindingImpl.sViewsWithIds));
    }

    private PromptBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView)bindings[3], (TextView)bindings[2], (MaterialButton)bindings[4], (TextView)bindings[1]);
        // All bits stay set until invalidateAll below replaces them with the single flag 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no expressions to evaluate.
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
        // Reports every variable id as set while storing nothing.
        return true;
    }
}
