/*
 * Maps a layout whose root ConstraintLayout holds one RecyclerView and passes that RecyclerView to
 * FragmentVelraLixTopBinding. executeBindings binds nothing and only clears the flag set by
 * invalidateAll.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;

public class RecyclerListBinding6 extends FragmentVelraLixTopBinding {

    @Nullable
    public static final android.util.SparseIntArray recyclerIdMap;
    public long dirtyFlags = -1;

    static {
        recyclerIdMap = new android.util.SparseIntArray();
        recyclerIdMap.put(R.id.recyclerView, 1);
    }


    public RecyclerListBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots are used: slot 0 is the outer ConstraintLayout and slot 1 is the RecyclerView
        // keyed in recyclerIdMap, so a new mapped view needs both a map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, recyclerIdMap));
    }

    // The views are mapped before the base constructor runs.
    private RecyclerListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets dirtyFlags, so hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and drops the value, because no view depends on a variable.
        boolean variableWasSet = true;
        return variableWasSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
