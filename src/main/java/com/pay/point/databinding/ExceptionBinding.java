/*
 * Base binding for the exception layout. It holds the six views found in that layout and offers
 * static bind and inflate helpers. Every helper ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.exception, and the forms without a component pass DataBindingUtil's default one.
 * The module's mapper builds ExceptionBindingImpl as the concrete object.
 */
package com.pay.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;

public abstract class ExceptionBinding extends ViewDataBinding {
    /**
     * action and dismiss are ConstraintLayout Groups, each paired with a button and a divider
     * view.
     */
    public final Group action;
    public final MaterialButton actionButton;
    public final View actionDivider;
    public final Group dismiss;
    public final MaterialButton dismissButton;
    public final View dismissDivider;

    /**
     * ExceptionBindingImpl passes 0.
     */
    protected ExceptionBinding(final Object bindingComponent, final View view, final int localFieldCount, final Group action, final MaterialButton actionButton, final View actionDivider, final Group dismiss, final MaterialButton dismissButton, final View dismissDivider) {
        super(bindingComponent, view, localFieldCount);
        this.action = action;
        this.actionButton = actionButton;
        this.actionDivider = actionDivider;
        this.dismiss = dismiss;
        this.dismissButton = dismissButton;
        this.dismissDivider = dismissDivider;
    }

    /**
     * Binds a view that is already inflated; its root must carry the exception layout tag, or the
     * mapper throws.
     */
    public static ExceptionBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExceptionBinding bind(final View view, final Object component) {
        return (ExceptionBinding)ViewDataBinding.bind(component, view, R.layout.exception);
    }

    public static ExceptionBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot is passed through to the inflater.
     */
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the binding component. Its type is Object only in this signature.
     */
    @Deprecated
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (ExceptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.exception, null, false, component);
    }

    @Deprecated
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // viewGroup supplies layout params, and the root is added to it only when attachToRoot is
        // true.
        return (ExceptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.exception, viewGroup, attachToRoot, component);
    }
}
