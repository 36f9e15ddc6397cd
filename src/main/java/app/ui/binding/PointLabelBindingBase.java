/*
 * Abstract ViewDataBinding parent of PointLabelBinding; forwards component and root and declares
 * zero observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PointLabelBindingBase extends ViewDataBinding {

    public PointLabelBindingBase(Object bindingComponent, View root_view) {
        super(bindingComponent, root_view, 0);
    }
}
