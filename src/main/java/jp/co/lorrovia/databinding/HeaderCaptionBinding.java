/*
 * Binds a header layout that has no variables and no expressions, so its only work is to locate
 * its views once and keep the dirty-flag bookkeeping the library expects. The constructor maps
 * seven view slots, clears the root's tag and calls invalidateAll, after which the scheduled
 * executeBindings just clears the flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class HeaderCaptionBinding extends ConstraintContainerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeader, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.labelTitle, 4);
        sViewsWithIds.put(R.id.labelCaption0, 5);
        sViewsWithIds.put(R.id.labelCaption1, 6);
    }

    public HeaderCaptionBinding(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids mapped above.
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 7, null, sViewsWithIds));
    }
    private HeaderCaptionBinding(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        super(PDVDataBindingComponent, root, (ConstraintLayout) bindings[0]
            );
        this.containerLayout.setTag(null);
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
        // Stores nothing and returns true for any id.
        return true;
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
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll, and
     * executeBindings clears it to zero.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
