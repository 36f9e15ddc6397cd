/*
 * Binding whose root view is itself a Space. It maps one slot, passes that Space to the
 * superclass, and its binding pass only resets the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SpaceBinding extends SpacerBinding {

    public long mDirtyFlags;

    public SpaceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // With one slot and no id map, slot 0 is the root, so the Space passed to super is the
        // root view.
        super(component, root, (Space) mapBindings(component, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It marks the single pending pass.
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
        // There are no variables, so every id reports success and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }
}
