/*
 * Abstract ViewDataBinding parent of IconImageBinding; passes component and root up, with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {

    public IconBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
