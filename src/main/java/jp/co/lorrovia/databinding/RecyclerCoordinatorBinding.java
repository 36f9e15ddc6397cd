/*
 * Holds a RecyclerView and a CoordinatorLayout in final fields so callers skip view lookups.
 * Nothing is bound and no field is observed, as the 0 passed to the base class shows.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCoordinatorBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public RecyclerCoordinatorBinding(Object bindingComponent, View root, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
    }
}
