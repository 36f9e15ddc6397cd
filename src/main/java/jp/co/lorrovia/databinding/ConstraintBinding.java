/*
 * Binding base that exposes one ConstraintLayout child as layout, with no variables and zero
 * observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    public ConstraintBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout layout
        ) {
        super(_bindingComponent, _root, 0);
        // Assigned once here, and the field is final and non-null for the binding's life.
        this.layout = layout;
    }
}
