/*
 * Binding for a switch row that has no variables. It locates four views, passes the switch in slot
 * 3 to the superclass, and its binding pass only clears the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDISwitch;

public class SecuritySwitchBinding extends SwitchBinding {

    /**
     * Three views found by id, in slots 1 to 3. Only the switch in slot 3 is kept by the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.labelSecurityName, 1);
        sViewsWithIds.put(R.id.guidelineButton, 2);
        sViewsWithIds.put(R.id.switchRight, 3);
    }

    public SecuritySwitchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots, with the root ConstraintLayout in slot 0.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private SecuritySwitchBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LDISwitch) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, so hasPendingBindings stays true until executeBindings runs.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view values are bound here, so resetting the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
}
