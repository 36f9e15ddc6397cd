/*
 * Holds references for a screen whose root ConstraintLayout contains a RecyclerView and a
 * CoordinatorLayout used for snackbars, with no variables and no bound data. Both children are
 * located by id through sViewsWithIds, so only the root carries a binding tag. executeBindings
 * just clears the dirty bits, so a rebind changes no view.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class MyStoreListBinding extends jp.co.lorrovia.databinding.RecyclerCoordinatorBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map the list to slot 1 and the snackbar container to slot 2; slot 0 is the
        // tagged root.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.listMyStore, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.snackbar, 2);
    }
    public long mDirtyFlags = -1L;

    public MyStoreListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyStoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although nothing is stored, so a caller never sees a variable
        // rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
