/*
 * Binds a static store-selection header made of two labels, with no variables to push. The
 * constructor maps three views, clears the root layout's binding tag, ties the root to this
 * binding and calls invalidateAll to set bit 0 and request a rebind. executeBindings only zeroes
 * the flags, so the labels keep their inflated text and hasPendingBindings turns false after each
 * pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyStoreSelectBindingImpl extends BareBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both labels are found by id as slots 1 and 2, and slot 0 is the tagged root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.labelMyStoreSelectHeader, 1);
        sViewsWithIds.put(R.id.labelSelectMyStore, 2);
    }

    public MyStoreSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyStoreSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final LDITextView labelMyStoreSelectHeader = (LDITextView) bindings[1];
        final LDITextView labelSelectMyStore = (LDITextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit here means only that a pass is pending, because no variable
                // exists to mark as changed.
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
            // No variable is stored, so any id leaves the labels as inflated.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flags; all bits set until the first invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
