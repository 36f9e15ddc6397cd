/*
 * Abstract ViewDataBinding parent of CardIconBinding; forwards component and root, declaring zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardIconBindingBase extends ViewDataBinding {

    public CardIconBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
