/*
 * Exposes only the ConstraintLayout root of a layout that has no bindable variables and observes
 * no local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding2 extends ViewDataBinding {

    public ConstraintRootBinding2(Object obj, View view, @NonNull ConstraintLayout rootLayout) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
}
