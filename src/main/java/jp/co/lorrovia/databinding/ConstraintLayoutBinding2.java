/*
 * Exposes one constraint layout from its layout as a single final field; nothing is bound to it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ConstraintLayoutBinding2(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout constraintLayout) {
        // No local observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
    }
}
