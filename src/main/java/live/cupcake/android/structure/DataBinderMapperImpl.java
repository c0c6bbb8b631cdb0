/*
 * Turns the BR ids 0, 1 and 2 into the names _all, bindings and item, which the core mapper leaves
 * to this class by returning null from its own convertBrIdToString.
 */
package live.cupcake.android.structure;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This module has no layouts: it binds nothing and only names the BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        switch (localId) {
            case BR._all: return "_all";
            case BR.bindings: return "bindings";
            case BR.item: return "item";
            // Any other id has no name here and gives null.
            default: return null;
        }
    }
}
