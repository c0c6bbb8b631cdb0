/*
 * Maps the core library's auth and subscription_item layouts to their generated bindings in two
 * steps: getLayoutId turns a root's tag string into a layout resource id, and getDataBinder turns
 * that id, checked against the view's tag, into a binding. The BR names this class leaves to null
 * are supplied by the mappers from collectDependencies.
 */
package live.cupcake.android.netwa.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.cupcake.android.netwa.core.databinding.AuthBindingImpl;
import live.cupcake.android.netwa.core.databinding.SubscriptionItemBindingImpl;

/**
 * Resolves the core library's two layouts to binding classes. Layouts it does not know give null
 * or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_AUTH = 1;
    private static final int LAYOUT_SUBSCRIPTIONITEM = 2;
    /**
     * Maps a layout resource id to one of the constants above; SparseIntArray.get gives 0 for an
     * absent key, which is why the constants start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    /**
     * A nested holder class, so the string-key map is built only when getLayoutId first uses it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<String, Integer>(2);
            sKeys.put("layout/auth_0", R.layout.auth);
            sKeys.put("layout/subscription_item_0", R.layout.subscription_item);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth, LAYOUT_AUTH);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_item, LAYOUT_SUBSCRIPTIONITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        final int value = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: R.layout.auth looks up to 1 and goes on to the tag checks; any other id gives 0
        // and ends in null.
        if (value > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (value == LAYOUT_AUTH) {
                if ("layout/auth_0".equals(tag)) {
                    return new AuthBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for auth is invalid. Received: " + tag);
            } else if ("layout/subscription_item_0".equals(tag)) {
                return new SubscriptionItemBindingImpl(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for subscription_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        // The form for several root views binds nothing, whatever the layout id.
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null or unknown tag gives 0; for example "layout/auth_0" gives R.layout.auth.
        final Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        // The BR ids are named by the structure mapper, one of the dependencies below.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new live.cupcake.android.structure.DataBinderMapperImpl());
        return list;
    }
}
