/*
 * Abstract binding base that keeps a layout's ConstraintLayout container and its Toolbar as final
 * fields, set once from the subclass constructor. The 0 passed to ViewDataBinding registers no
 * observed local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final Toolbar toolbar;
    public ToolbarScreenBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }
}
