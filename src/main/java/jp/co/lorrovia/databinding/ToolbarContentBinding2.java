/*
 * Abstract binding base holding a layout's ConstraintLayout root and its Toolbar, both supplied by
 * the subclass. The 0 passed to ViewDataBinding registers no observed local fields, so this base
 * itself triggers no rebinds.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final Toolbar toolbar;
    public ToolbarContentBinding2(Object _bindingComponent, View _root, ConstraintLayout layoutRoot, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
    }
}
