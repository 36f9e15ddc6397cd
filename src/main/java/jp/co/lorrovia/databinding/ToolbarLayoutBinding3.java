/*
 * Base binding with the same shape as the toolbar frame binding: final fields for the root
 * ConstraintLayout and Toolbar, set once. The 0 passed up means no observable fields are observed.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

}
