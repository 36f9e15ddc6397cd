/*
 * Abstract ViewDataBinding parent of PointBinding, forwarding component and root with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PointBindingBase extends ViewDataBinding {

    public PointBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
