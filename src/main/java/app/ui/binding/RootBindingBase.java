/*
 * Abstract ViewDataBinding parent of RootBinding, forwarding component and root with zero observed
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBindingBase extends ViewDataBinding {

    public RootBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
