/*
 * Gives typed access to one layout's constraint layout and toolbar, both assigned once at
 * construction, with no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding3 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarContentBinding3(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, Toolbar toolbar) {
        // Zero local observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }
}
