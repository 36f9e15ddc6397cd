/*
 * Abstract ViewDataBinding parent of BadgeIconBinding, forwarding component and root with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeIconBindingBase extends ViewDataBinding {

    public BadgeIconBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
