/*
 * Binds a layout by its root view alone, with no view fields or variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding4 extends ViewDataBinding {

    public PlaceholderBinding4(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
