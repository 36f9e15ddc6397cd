/*
 * A ViewDataBinding with no view fields and no bound variables, built from a root view alone.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public static final int EMPTY_FLAG = 0;

    public EmptyStateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
