/*
 * Binds a toolbar layout with no variables by mapping two slots, the root ConstraintLayout and the
 * toolbar, and passing them to the superclass. invalidateAll then schedules a pass in which
 * executeBindings clears the single dirty bit and sets nothing on the views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class ToolbarBinding extends ToolbarContentBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBinding(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the toolbar mapped by id above.
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        super(PDVDataBindingComponent, root, (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // layoutRoot is the slot 0 view passed to the superclass; its tag is cleared, and
        // setRootTag then links the root to this binding.
        this.layoutRoot.setTag(null);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind here.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
