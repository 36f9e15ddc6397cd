/*
 * Binds a ConstraintLayout root with one LDIImageView, imgIcon, and carries no variables or
 * observed fields. invalidateAll, run last in the constructor, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings sets the flags back to 0, which is all a rebind does here, so
 * hasPendingBindings reports true only until that pass.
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

public class IconImageBinding extends IconBindingBase {
    public long dirtyFlags;
    {
        // -1 sets all bits; the constructor's invalidateAll replaces it with 0x1.
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgIcon, 1);
    }

    public IconImageBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Returns 2 slots: the root at 0 and, through viewIds, imgIcon at 1.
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
        // Resets the flags under the lock; no view is written because no variable exists.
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
