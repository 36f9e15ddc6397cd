/*
 * Binds a scrolling layout to EmptyStateBinding without exposing any child view or variable. Six
 * labels and guidelines are located by id but none is kept, and the ScrollView root only has its
 * tag cleared. Dirty bits follow a single-flag cycle: invalidateAll sets 0x1 and schedules a
 * rebind, and executeBindings clears the flag without touching any view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class NoticeScrollBinding extends EmptyStateBinding  {


    /**
     * Gives the ids for slots 1 to 6 of the seven-entry array that mapBindings fills; slot 0 holds
     * the ScrollView root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guidelineEnd, 2);
        sViewIds.put(R.id.labelMessage1, 3);
        sViewIds.put(R.id.labelNotice, 4);
        sViewIds.put(R.id.labelMessage2, 5);
        sViewIds.put(R.id.labelReducedTaxRateCaption, 6);
    }

    public NoticeScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private NoticeScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones initial flags with 0x1, so hasPendingBindings is true until the first pass.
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

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
