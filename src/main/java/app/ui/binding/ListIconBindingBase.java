/*
 * Abstract ViewDataBinding parent of ListIconBinding; hands component and root up, observing zero
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListIconBindingBase extends ViewDataBinding {

    public ListIconBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
