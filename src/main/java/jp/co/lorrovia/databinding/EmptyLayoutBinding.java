/*
 * Base binding for a layout that exposes no views or variables; the 0 means no observable fields
 * are watched.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    public EmptyLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
