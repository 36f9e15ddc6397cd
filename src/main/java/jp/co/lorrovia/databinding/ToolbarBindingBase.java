package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the receipt-stamp activity binding: the root ConstraintLayout and its toolbar. It has no
 * variables and observes no fields of its own.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBindingBase(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }
}
