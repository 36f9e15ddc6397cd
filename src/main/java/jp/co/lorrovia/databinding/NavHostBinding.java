/*
 * Binds a layout holding a toolbar and a navigation host fragment. The root ConstraintLayout and
 * the toolbar go to the superclass fields, and the constructor leaves one full rebind pending.
 * There are no variables, so a rebind only marks the binding clean.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class NavHostBinding extends ToolbarLayoutBinding9 {

    /**
     * Slot 0 is the root. The toolbar takes slot 1 and the nav host slot 2, though slot 2 is never
     * passed on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.navHostFragment, 2);
    }
    /**
     * Initial -1 means a rebind is pending from the start.
     */
    public long mDirtyFlags = -1L;

    public NavHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NavHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root was found through its binding tag, which is cleared once mapped.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with the single full-rebind bit.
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
        // Every variable id is reported as handled and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flag.
            mDirtyFlags = 0;
        }
    }
}
