/*
 * Supplies CoordinatorScreenBinding with a screen's root ConstraintLayout, its toolbar and its
 * snackbar CoordinatorLayout, all from one layout. The centered toolbar title is located by id but
 * is not passed on. No variables or expressions are bound. invalidateAll sets the single 0x1 flag
 * and requests a rebind, and executeBindings only clears that flag, which leaves
 * hasPendingBindings false.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class ToolbarSnackbarBinding extends CoordinatorScreenBinding  {

    /**
     * Gives slots 1 to 3 of the four-entry bindings array. The snackbar id resolves to the
     * CoordinatorLayout in slot 3, and the root layout sits in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.toolbar_center_title, 2);
        sViewIds.put(R.id.snackbar, 3);
    }

    public ToolbarSnackbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private ToolbarSnackbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3])
            , ((androidx.appcompat.widget.Toolbar) bindings[1])
            );
        // Drops the tag that let mapBindings find this view. setRootTag then ties the root to this
        // binding before the first invalidation.
        this.rootLayout.setTag(null);
        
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
