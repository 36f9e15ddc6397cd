/*
 * Implements the progress include binding. The constructor collects the single root view,
 * setVisible stores the flag and marks bit 0x1, and executeBindings applies it to the layout
 * through the visible view extension whenever bit 0x1 or the invalidate-all bit 0x2 is pending.
 * Both bits live in one dirty-flag word guarded by a lock on this object.
 */
package jp.bravovel.calbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.bravovel.calbeza.BR;

public class JpBravovelCalbezaIncludeProgressBindingImpl extends JpBravovelCalbezaIncludeProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view in this layout has an id entry, so only the root is collected, into slot 0 of a
        // one-slot array.
        sViewsWithIds = null;
    }

    public JpBravovelCalbezaIncludeProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private JpBravovelCalbezaIncludeProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // The value is stored before the bit is marked, so the pass that the rebind request
        // schedules reads the new value.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setVisible arriving during this pass
        // sets a fresh bit that the next pass handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        boolean boolean1 = false;

        // Mask 0x3 covers both setVisible's bit and invalidateAll's bit. A null value stays false;
        // for example, after construction the flags are 0x2 and mVisible is null, so false is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (visible != null) {
                    boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(visible.booleanValue());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.bravovel.calbeza.util.extension.ViewExtensionKt.visible(this.progressLayout, boolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
}
