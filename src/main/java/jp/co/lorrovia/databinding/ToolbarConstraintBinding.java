/*
 * Holds a toolbar and a ConstraintLayout and has no bindable variables, so views are reached only
 * through the two final fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarConstraintBinding(Object bindingComponent, View root,ConstraintLayout constraintLayout,Toolbar toolbar) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }
}
