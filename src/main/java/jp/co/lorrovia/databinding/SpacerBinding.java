/*
 * Holds one android.widget.Space view from an inflated layout, with no bound variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpacerBinding extends ViewDataBinding {

    @NonNull
    public final Space spacer;

    public SpacerBinding(Object bindingComponent, View root, Space spacer) {
        super(bindingComponent, root, 0);
        this.spacer = spacer;
    }
}
