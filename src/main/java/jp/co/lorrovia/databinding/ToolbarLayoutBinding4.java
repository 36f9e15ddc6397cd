/*
 * Holds a root ConstraintLayout and a Toolbar, the same pair as ConstraintToolbarBinding2, stored
 * once by the constructor with no model bound.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding4(Object bindingComponent, View root, ConstraintLayout rootLayout, Toolbar toolbar) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
