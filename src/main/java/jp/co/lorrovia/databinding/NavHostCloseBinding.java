/*
 * Concrete binding that finds its views under a root by id, passes three of them to
 * ImageLayoutBinding2, then schedules a first rebind. It declares no variables: setVariable
 * ignores its input, onFieldChange reports no change, and executeBindings only clears the pending
 * flags. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, each
 * reading or writing it under the instance lock.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class NavHostCloseBinding extends ImageLayoutBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapperBtnClose, 1);
        sViewsWithIds.put(R.id.bgCloseButton, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.navHostFragment, 4);
    }

    public NavHostCloseBinding(@Nullable DataBindingComponent bindingComponent,
           @NonNull View root) {
        // Asks mapBindings for five slots, one more than the highest index in sViewsWithIds, so
        // index 4 still fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NavHostCloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
           Object[] bindings) {
        // Hands slot 3 as the image view, slot 0 as the ConstraintLayout and slot 1 as the
        // FrameLayout, in the order the superclass constructor takes them.
        super(bindingComponent, root, (LDIImageView) bindings[3], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]);
        layout.setTag(null);
        // Tags the root so DataBindingUtil can later return this binding for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty; requestRebind, called outside the lock,
                // then schedules executeBindings.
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

        // Ignores both the id and the value and reports the variable as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    // Pending-binding flags; all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL ;
}
