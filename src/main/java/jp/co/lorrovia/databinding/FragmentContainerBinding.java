/*
 * Binds a layout whose root view is itself a FragmentContainerView and which has no variables, so
 * binding work comes down to a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * hasPendingBindings reports whether it is set. executeBindings clears the flag without touching
 * any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding extends ContainerFragmentBinding {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public FragmentContainerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings is asked for one slot, and slot 0 is the root view, which is cast to the
        // container handed to the parent.
        super(dataBindingComponent, view, (FragmentContainerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        // Clears the binding tag that the mapping step uses to find the view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
