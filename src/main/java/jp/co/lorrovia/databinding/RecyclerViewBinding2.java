/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView, which is passed to the parent
 * from slot 1 of a two-slot array. There are no variables or observed fields, so the only state is
 * the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerViewBinding2 extends jp.co.lorrovia.databinding.RecyclerBinding2  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // There is a single mapped view, so mapBindings is told to allocate 2 slots: the root at 0
        // and recyclerView at 1.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.recyclerView, 1);
    }

    public RecyclerViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

    @Override
    public final boolean hasPendingBindings() {
    // The flag is read under the lock, so a value set by invalidateAll on another thread is seen.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
