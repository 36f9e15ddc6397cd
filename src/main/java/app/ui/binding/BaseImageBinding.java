/*
 * Binds a ConstraintLayout root holding one LDIImageView, imgBase, with no variables or observed
 * fields. Construction maps the views, clears the root's plain tag, stores this binding on the
 * root and then calls invalidateAll. That sets dirty bit 0x1 and asks for a rebind, and
 * executeBindings later resets the flags to 0 without touching any view.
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

public class BaseImageBinding extends BaseImageBindingBase {
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 of the mapBindings result; slot 0 is kept for the root, hence the array size of
        // 2.
        viewIds.put(R.id.imgBase, 1);
    }

    public BaseImageBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root_view) {
        super(bindingComponent, root_view);
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 2, null, viewIds);
        // Fails early if the layout holds a view of another type.
        LDIImageView imgBase = (LDIImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Held under this object's lock so the write cannot interleave with hasPendingBindings or
        // executeBindings.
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
     * Accepts every variable id but stores nothing, always answering true.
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
