/*
 * Root-only binding base with no views or variables that also exposes the constant STATE_NONE.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainFlagLayoutBinding extends ViewDataBinding {
    public static final int STATE_NONE;

    static {
        // Assigned 0 in the static initializer.
        STATE_NONE = 0;
    }

    public PlainFlagLayoutBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
