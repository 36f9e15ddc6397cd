/*
 * Binds a toolbar layout that declares no variables. The constructor maps the root and the toolbar
 * into two slots, hands both to the superclass and calls invalidateAll, after which
 * executeBindings only clears the dirty flag.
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

public class ToolbarAltBinding extends ToolbarScreenBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar id takes slot 1; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarAltBinding(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarAltBinding(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        super(PDVDataBindingComponent, root, (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // The root's tag has served mapBindings, so it is cleared before setRootTag marks the root
        // with this binding.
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
            // Stays true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true, with nothing stored.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
