/*
 * Binding for a layout that has no variables. It clears the root's tag, schedules one bind, and
 * that bind only resets the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ContainerBinding extends EmptyContentBinding {

    /**
     * Only bit 1 is used. invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    public ContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // A single slot, holding the root ConstraintLayout.
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    // Views are mapped before the super constructor runs
    private ContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because this layout has no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There are no views to update, so binding only clears the flags. After this,
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
