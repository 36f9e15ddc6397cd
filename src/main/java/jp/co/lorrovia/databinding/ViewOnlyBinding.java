/*
 * Base binding with no view fields and no observed fields; viewIndex is a constant 0 assigned when
 * the class loads.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {

    public static final int viewIndex;

    static {
        viewIndex = 0;
    }

    public ViewOnlyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
