/*
 * Binds a ConstraintLayout root holding one LDIImageView, imgIcon, with no variables or observed
 * fields. The constructor maps the views through mapBindings and finishes with invalidateAll,
 * which marks bit 0x1 dirty and schedules a rebind. executeBindings resets the flags to 0, the
 * only work a rebind does here.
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
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class TileIconBinding extends TileIconBindingBase {
    public long dirtyFlags;
    {
        // -1 sets every bit, so pending work is reported until the constructor's invalidateAll
        // stores 0x1.
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgIcon, 1);
    }

    public TileIconBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Two slots: root at 0, imgIcon at 1 via viewIds.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 2, null, viewIds);
        // Fails early if the layout holds a view of another type.
        LDIImageView imgIcon = (LDIImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Requested after the bit is set, so the scheduled pass finds work to do.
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
        // Every id takes the default branch, since no fields are observed.
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
