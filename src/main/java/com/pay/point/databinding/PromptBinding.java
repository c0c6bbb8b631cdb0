/*
 * Base binding for the prompt layout. It holds the image, message, ok button and title views and
 * offers static bind and inflate helpers. Each helper ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.prompt, and forms without a component use DataBindingUtil's
 * default one. The mapper supplies PromptBindingImpl as the concrete object.
 */
package com.pay.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;

public abstract class PromptBinding extends ViewDataBinding {
    /**
     * Each field is final and is set once by the constructor from the mapped view array.
     */
    public final ImageView image;
    public final TextView message;
    public final MaterialButton ok;
    public final TextView title;

    /**
     * PromptBindingImpl passes 0.
     */
    protected PromptBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView image, final TextView message, final MaterialButton ok, final TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.message = message;
        this.ok = ok;
        this.title = title;
    }

    /**
     * view must be the root of a prompt layout that carries its layout tag, otherwise the mapper
     * throws.
     */
    public static PromptBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromptBinding bind(final View view, final Object component) {
        return (PromptBinding)ViewDataBinding.bind(component, view, R.layout.prompt);
    }

    public static PromptBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot is passed through to the inflater.
     */
    public static PromptBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the binding component. Its type is Object only in this signature.
     */
    @Deprecated
    public static PromptBinding inflate(final LayoutInflater layoutInflater, final Object component) {
        // With a null parent and attach set to false, the root is returned detached.
        return (PromptBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.prompt, null, false, component);
    }

    @Deprecated
    public static PromptBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // With attachToRoot true, the root is added to viewGroup during inflation.
        return (PromptBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.prompt, viewGroup, attachToRoot, component);
    }
}
