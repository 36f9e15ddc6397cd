/*
 * Abstract ViewDataBinding parent of QuantityBinding, forwarding component and root with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuantityBindingBase extends ViewDataBinding {

    public QuantityBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
