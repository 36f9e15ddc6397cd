/*
 * Gives typed access to a layout made of a root ConstraintLayout and a Toolbar, with no bound
 * model; both views are fixed when the constructor runs.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    public ConstraintToolbarBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, Toolbar toolbar) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
