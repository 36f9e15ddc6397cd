/*
 * Pairs a FrameLayout with a nested WebProgressBinding for an included layout. Passing 1 to
 * ViewDataBinding reserves one observable local field slot, whereas most bindings here pass zero.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final WebProgressBinding includedBinding;
    @NonNull
    public final FrameLayout frameLayout;

    public FrameContainerBinding(Object _bindingComponent, View _root, WebProgressBinding includedBinding, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.frameLayout = frameLayout;
    }
}
