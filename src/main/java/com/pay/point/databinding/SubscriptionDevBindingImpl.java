/*
 * Binds the subscription_dev layout, which has no views or variables to update, so the dirty flag
 * only records whether a rebind is pending: invalidateAll in the constructor sets it to 1, and the
 * next executeBindings resets it to 0.
 */
package com.pay.point.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * With nothing to bind, executeBindings only clears the flag.
 */
public class SubscriptionDevBindingImpl extends SubscriptionDevBinding {
    private long mDirtyFlags;

    public SubscriptionDevBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        view.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // No observable fields are registered (the local field count is 0), so a field change
        // never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
