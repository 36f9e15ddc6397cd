/*
 * Wraps a layout whose sole view field is an included ValuesBinding, exposed as includedLayout.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutContainerBinding extends ViewDataBinding {
    @NonNull
    public final ValuesBinding includedLayout;

    public IncludedLayoutContainerBinding(Object _bindingComponent, View _root, ValuesBinding includedLayout) {
        // One local observable field is reserved.
        super(_bindingComponent, _root, 1);
        this.includedLayout = includedLayout;
    }
}
