/*
 * Holds a layout whose only view is a ConstraintLayout root and which has no variables or binding
 * expressions. The dirty flags are kept only to satisfy the rebind cycle: invalidateAll sets a
 * bit, and executeBindings clears it without touching any view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutOnlyBinding extends ContentLayoutBinding  {

    /**
     * Starts with all bits set; the constructor's invalidateAll call narrows this to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ConstraintLayoutOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ConstraintLayoutOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A one-slot bindings array holds only the root, which the superclass keeps as rootLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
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
        // Returns true for every variable id without storing anything, since the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never registers a LiveData, so no field change can mark it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only resets the flags so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
