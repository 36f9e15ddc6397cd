/*
 * Concrete binding for a layout whose ConstraintLayout root holds one Toolbar, feeding both views
 * to ToolbarScreenBinding2. Constructing it maps the views, clears the container's tag, makes this
 * binding the root's tag and requests a first rebind. Since it has no variables, that rebind only
 * sets mDirtyFlags back to 0.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class ToolbarFragmentBinding extends ToolbarScreenBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar's id goes to slot 1 of the bindings array; the root is read from slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers the root and the toolbar, and no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose root is not a ConstraintLayout, or whose toolbar view is not a Toolbar,
        // fails here with ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // Runs after field initializers have set mDirtyFlags to all ones, replacing that with 1
        // and scheduling the rebind.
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
}
