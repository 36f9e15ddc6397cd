/*
 * Binding base exposing a ConstraintLayout container and an AppCompat Toolbar, with no variables
 * and zero observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarContentBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // Both final view references are taken by position and assigned once.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
