package com.pay.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;

/**
 * Typed view references for the exception layout. The layout has no variables.
 */
public abstract class ExceptionBinding extends ViewDataBinding {
    public final Group action;
    public final MaterialButton actionButton;
    public final View actionDivider;
    public final Group dismiss;
    public final MaterialButton dismissButton;
    public final View dismissDivider;

    /**
     * n is the local observable field count. ExceptionBindingImpl passes 0.
     */
    protected ExceptionBinding(final Object o, final View view, final int n, final Group action, final MaterialButton actionButton, final View actionDivider, final Group dismiss, final MaterialButton dismissButton, final View dismissDivider) {
        super(o, view, n);
        this.action = action;
        this.actionButton = actionButton;
        this.actionDivider = actionDivider;
        this.dismiss = dismiss;
        this.dismissButton = dismissButton;
        this.dismissDivider = dismissDivider;
    }

    /**
     * The view must carry the exception layout's tag, or the mapper throws.
     */
    public static ExceptionBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExceptionBinding bind(final View view, final Object o) {
        return (ExceptionBinding)ViewDataBinding.bind(o, view, R.layout.exception);
    }

    public static ExceptionBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * b is attachToRoot, passed through to the inflater.
     */
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * o is the binding component. Its type is Object only in this signature.
     */
    @Deprecated
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // With no parent, LayoutInflater ignores the root's layout_ parameters.
        return (ExceptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.exception, null, false, o);
    }

    @Deprecated
    public static ExceptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (ExceptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.exception, viewGroup, b, o);
    }
}
