/*
 * Base binding class that stores the ConstraintLayout root of a layout as a final field for its
 * subclasses to use.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutRootBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutRootBinding(Object _bindingComponent, View _root,
                                       ConstraintLayout rootLayout) {
        // The final 0 tells the data binding base class that no observable fields or LiveData
        // slots are reserved.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
