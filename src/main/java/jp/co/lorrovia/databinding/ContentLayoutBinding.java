/*
 * Gives typed access to a layout's root ConstraintLayout. With no variables and a local field
 * count of 0, it binds no data and observes nothing.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
