/*
 * Stores a root ConstraintLayout and an AppCompat Toolbar from one layout, with no bindable
 * variables and no observable local fields tracked by ViewDataBinding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerAltBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarContainerAltBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
