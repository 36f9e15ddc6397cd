/*
 * Base binding for a layout with no referenced views and no observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
