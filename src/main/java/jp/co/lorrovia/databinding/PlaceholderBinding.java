/*
 * Wraps a root view with no named child views and no bound model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public PlaceholderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
