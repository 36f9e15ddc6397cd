/*
 * Connects a layout that has a title, a description and a RecyclerView to RecyclerListBinding,
 * passing on only the RecyclerView. Nothing is bound by expression, so executeBindings clears the
 * one dirty bit set by invalidateAll without updating any view. The constructor maps four views,
 * clears the tag on the ConstraintLayout root and then calls invalidateAll.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class TitleDescriptionListBinding extends RecyclerListBinding  {


    /**
     * labelTitle and labelDescription fill slots 1 and 2 but are not kept. Slot 3 becomes the
     * superclass's RecyclerView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.labelTitle, 1);
        sViewIds.put(R.id.labelDescription, 2);
        sViewIds.put(R.id.recyclerView, 3);
    }

    public TitleDescriptionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private TitleDescriptionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.recyclerview.widget.RecyclerView) bindings[3])
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        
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
        // invalidateAll and hasPendingBindings use the same lock, so reads and writes of the flag
        // stay consistent across threads.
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
