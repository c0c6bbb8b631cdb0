package live.cupcake.android.netwa.core.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import live.cupcake.android.netwa.core.auth.ui.AuthBindings;

/**
 * Binding for the auth layout. Its variable, bindings, shows the Allow button while
 * shouldShowView is true and receives its clicks.
 */
public abstract class AuthBinding extends ViewDataBinding {
    public final MaterialButton allow;
    @Bindable
    protected AuthBindings mBindings;

    protected AuthBinding(final Object bindingComponent, final View view, final int localFieldCount, final MaterialButton allow) {
        super(bindingComponent, view, localFieldCount);
        this.allow = allow;
    }

    public AuthBindings getBindings() {
        return this.mBindings;
    }

    public abstract void setBindings(final AuthBindings p0);
}
