/*
 * Binds a ConstraintLayout root and one LDIEditText, txtSearchKeyword, and exposes no variables or
 * observed fields. Construction maps both views and ends with invalidateAll, which sets the sole
 * dirty bit and schedules a rebind. executeBindings only resets the flags, so this class neither
 * reads nor writes the edit text's contents.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIEditText;

public class SearchBinding extends SearchBindingBase {
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Sends txtSearchKeyword to slot 1 of the mapBindings result; slot 0 is the root.
        viewIds.put(R.id.txtSearchKeyword, 1);
    }

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_view) {
        super(bindingComponent, root_view);
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 2, null, viewIds);
        // Fails early if the layout holds a view of another type.
        LDIEditText txtSearchKeyword = (LDIEditText) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be looked up from that view.
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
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
    public final void executeBindings(){
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
