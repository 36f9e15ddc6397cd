/*
 * Binds an empty-state card that declares no variables. The constructor collects six views, passes
 * the btnAddItem button up to LinerButtonBinding2 and clears the root's layout tag. The dirty-flag
 * methods only track the first scheduled pass, and executeBindings changes no view, it just clears
 * the flags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public class MyBoxEmptyItemBinding extends LinerButtonBinding2 {

    /**
     * Slots 1 to 5 are filled by these ids; slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.iconBackground, 2);
        sViewsWithIds.put(R.id.imgCouponIcon, 3);
        sViewsWithIds.put(R.id.labelNoMyBoxItem, 4);
        sViewsWithIds.put(R.id.btnAddItem, 5);
    }

    public MyBoxEmptyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots: the root plus the five id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MyBoxEmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, btnAddItem, is the only view handed to the superclass.
        super(bindingComponent, root
            , (LDIButtonLiner) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules one pass, which leaves the views as inflated.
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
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
    /**
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0,
     * after which hasPendingBindings reports false.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
