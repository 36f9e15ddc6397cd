/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, with no variables or
 * observed fields. The constructor maps the root, clears its plain tag, attaches this binding and
 * calls invalidateAll, which sets dirty bit 0x1 and schedules a rebind; executeBindings clears the
 * bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootBinding extends RootBindingBase {
    public long dirtyFlags;
    {
        // Every bit set until invalidateAll stores 0x1.
        dirtyFlags = -1L;
    }

    public RootBinding(@Nullable DataBindingComponent bindingComponent,
                       @NonNull View root_view) {
        super(bindingComponent, root_view);
        // One slot and a null id map: only the root, at slot 0, is looked up.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id, stores nothing and returns true.
     */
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
