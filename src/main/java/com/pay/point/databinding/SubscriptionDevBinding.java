package com.pay.point.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the subscription_dev layout: the root alone, no variables.
 */
public abstract class SubscriptionDevBinding extends ViewDataBinding {

    protected SubscriptionDevBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
