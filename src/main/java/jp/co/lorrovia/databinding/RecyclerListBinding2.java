/*
 * Holds a single RecyclerView from its layout, set by the constructor. No model is bound, so
 * callers attach adapters and layout managers to it directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
