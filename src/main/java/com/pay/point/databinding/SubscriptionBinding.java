/*
 * Base binding for the subscription screen. It exposes the screen's views and a bindable
 * SubscriptionBindings handler, which the concrete class calls from click listeners. Static bind
 * and inflate helpers all go through ViewDataBinding with R.layout.subscription, using
 * DataBindingUtil's default component when none is given, and the mapper builds
 * SubscriptionBindingImpl. The handler is written only through the abstract setBindings, which the
 * implementation uses to mark it dirty and request a rebind.
 */
package com.pay.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pay.point.R;
import com.pay.point.subscription.ui.SubscriptionBindings;

public abstract class SubscriptionBinding extends ViewDataBinding {
    public final TextView about;
    public final MaterialButton dev;
    public final ImageButton help;
    /**
     * Null until setBindings runs; while it is null, clicks on the four buttons do nothing.
     */
    @Bindable
    protected SubscriptionBindings mBindings;
    public final RecyclerView products;
    public final TextView profilesAmount;
    public final TextView subscriptionValidity;
    public final ImageButton support;
    public final View toolbarBackground;

    /**
     * Parameters arrive in alphabetical order of the fields, not in view-slot order; the
     * implementation does the reordering from the mapped array.
     */
    protected SubscriptionBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView about, final MaterialButton dev, final ImageButton help, final RecyclerView products, final TextView profilesAmount, final TextView subscriptionValidity, final ImageButton support, final View toolbarBackground) {
        super(bindingComponent, view, localFieldCount);
        this.about = about;
        this.dev = dev;
        this.help = help;
        this.products = products;
        this.profilesAmount = profilesAmount;
        this.subscriptionValidity = subscriptionValidity;
        this.support = support;
        this.toolbarBackground = toolbarBackground;
    }

    public static SubscriptionBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionBinding bind(final View view, final Object component) {
        // view must be a subscription layout root that still carries its layout tag.
        return (SubscriptionBinding)ViewDataBinding.bind(component, view, R.layout.subscription);
    }

    public static SubscriptionBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot is passed through to the inflater.
     */
    public static SubscriptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionBinding inflate(final LayoutInflater layoutInflater, final Object component) {
        // The root comes back detached, and the caller attaches it.
        return (SubscriptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscription, null, false, component);
    }

    @Deprecated
    public static SubscriptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        return (SubscriptionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscription, viewGroup, attachToRoot, component);
    }

    /**
     * Returns the handler as last set, which may be null.
     */
    public SubscriptionBindings getBindings() {
        return this.mBindings;
    }

    /**
     * Implemented to store the handler, notify the bindings property and schedule a rebind.
     */
    public abstract void setBindings(final SubscriptionBindings p0);
}
