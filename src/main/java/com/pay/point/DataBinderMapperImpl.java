/*
 * Maps this module's four layouts to their binding classes for the data-binding runtime. A layout
 * resource id is first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected layout tag string and builds
 * the matching binding. getLayoutId and convertBrIdToString translate the other way, from tag
 * strings to layout ids and from variable ids to names. collectDependencies hands back other
 * modules' mappers so that their layouts are resolved there.
 */
package com.pay.point;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pay.point.databinding.ExceptionBindingImpl;
import com.pay.point.databinding.PromptBindingImpl;
import com.pay.point.databinding.SubscriptionBindingImpl;
import com.pay.point.databinding.SubscriptionDevBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes are all positive, so a lookup result of 0 (SparseIntArray's default for a
     * missing key) marks a layout this mapper does not own.
     */
    private static final int LAYOUT_EXCEPTION = 1;
    private static final int LAYOUT_PROMPT = 2;
    private static final int LAYOUT_SUBSCRIPTION = 3;
    private static final int LAYOUT_SUBSCRIPTIONDEV = 4;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    /**
     * Holds variable names keyed by BR id; its table is built when the class is first touched.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            sKeys = new SparseArray<String>(3);
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.bindings, "bindings");
            sKeys.put(BR.item, "item");
        }

        private InnerBrLookup() {
            super();
        }
    }

    /**
     * A nested holder, so the tag-to-layout table is built only on the first getLayoutId call with
     * a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<String, Integer>(4);
            sKeys.put("layout/exception_0", R.layout.exception);
            sKeys.put("layout/prompt_0", R.layout.prompt);
            sKeys.put("layout/subscription_0", R.layout.subscription);
            sKeys.put("layout/subscription_dev_0", R.layout.subscription_dev);
        }

        private InnerLayoutIdLookup() {
            super();
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exception, LAYOUT_EXCEPTION);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt, LAYOUT_PROMPT);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription, LAYOUT_SUBSCRIPTION);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_dev, LAYOUT_SUBSCRIPTIONDEV);
    }

    public DataBinderMapperImpl() {
        super();
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        // Example: R.layout.prompt gives 2, and a root tagged "layout/prompt_0" yields a
        // PromptBindingImpl; an unknown layout gives 0 and falls through to return null.
        final int value = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (value > 0) {
            // A known layout needs its tag written on the root view; a null tag, or one for a
            // different layout, throws rather than binding the wrong class.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (value != LAYOUT_EXCEPTION) {
                if (value == LAYOUT_PROMPT) {
                    if ("layout/prompt_0".equals(tag)) {
                        return new PromptBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prompt is invalid. Received: " + tag);
                } else if (value == LAYOUT_SUBSCRIPTION) {
                    if ("layout/subscription_0".equals(tag)) {
                        return new SubscriptionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for subscription is invalid. Received: " + tag);
                } else if (value == LAYOUT_SUBSCRIPTIONDEV) {
                    if ("layout/subscription_dev_0".equals(tag)) {
                        return new SubscriptionDevBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for subscription_dev is invalid. Received: " + tag);
                }
            } else if ("layout/exception_0".equals(tag)) {
                return new ExceptionBindingImpl(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for exception is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        // Only the first view's tag is checked. None of the four layouts is bound from several
        // root views, so every call that does not throw returns null.
        if (views != null && views.length != 0 && DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag such as "layout/subscription_0" maps to its layout id; an unknown or null tag
        // gives 0.
        final Integer layoutId = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // Returns null for any id outside the three BR values.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lookups for layouts that are not in this module are delegated to these three library
        // mappers.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new live.cupcake.android.netwa.core.DataBinderMapperImpl());
        list.add(new live.cupcake.android.structure.DataBinderMapperImpl());
        return list;
    }
}
