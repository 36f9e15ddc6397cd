/*
 * Holds a screen's root ConstraintLayout, its CoordinatorLayout and its Toolbar, with no bound
 * variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorScreenBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view parameter has a different type, so the compiler catches a reordered call. The
     * order is rootLayout, coordinatorLayout, toolbar.
     */
    public CoordinatorScreenBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
