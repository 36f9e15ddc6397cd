/*
 * Base binding for a layout with no exposed views or variables, passing only the root and zero
 * observed fields upward.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyLayoutBinding3(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }


}
