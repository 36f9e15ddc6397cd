/*
 * Abstract ViewDataBinding parent of TileIconBinding, forwarding component and root with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TileIconBindingBase extends ViewDataBinding {

    public TileIconBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
