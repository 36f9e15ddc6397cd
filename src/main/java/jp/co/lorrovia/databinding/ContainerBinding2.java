/*
 * Wraps a layout with no bound variables whose only mapped view is the root. The constructor
 * clears the root's tag and queues a rebind, and executeBindings only resets the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ContainerBinding2 extends EmptyContentBinding2 {

    public long dirtyFlags = -1;

    public ContainerBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // One slot and no id map, so only the root is collected.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ContainerBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view,
            final Object[] bindings) {
        super(bindingComponent, view);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit marks a full invalidation. It stays set, and hasPendingBindings
            // returns true, until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }
}
