/*
 * Wraps a static label layout that has no bindable variables, so its binding cycle only clears a
 * dirty bit. The constructor maps two views and passes the root ConstraintLayout to the base class
 * as its layout. It then calls invalidateAll, which sets bit 0 and requests a rebind, and
 * executeBindings zeroes the flags without touching any view.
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

public class AttentionLabelBindingImpl extends ConstraintBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label is found by id, and slot 0 is the tagged root layout, which gives the
        // two-slot array mapped below.
        sViewsWithIds.put(R.id.labelAttention, 1);
    }

    public AttentionLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AttentionLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        final LDITextView labelAttention = (LDITextView) bindings[1];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag in use; it marks a pending pass until
                // executeBindings clears it.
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
        // No variable is stored here, so the views keep their inflated state whatever id is
        // passed.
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
            // This clears the flag and does nothing else, so hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flags; all bits set until the first invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
