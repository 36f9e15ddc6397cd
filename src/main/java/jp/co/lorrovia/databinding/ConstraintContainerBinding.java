/*
 * Abstract binding base holding the layout's ConstraintLayout as containerLayout. Subclasses
 * supply the view, and the 0 passed to ViewDataBinding registers no observed local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout containerLayout;

    static {
        // Set once, at class load.
        DEFAULT_VALUE = 0;
    }

    public ConstraintContainerBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
    }
}
