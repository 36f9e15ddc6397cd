/*
 * Binds a layout with a ConstraintLayout root and one LDIImageView, imgIcon, and holds no
 * variables or observable fields. The constructor maps the views, clears the root's plain tag,
 * records this binding on the root and calls invalidateAll, which sets the single dirty bit and
 * schedules a rebind. executeBindings only clears that bit, so hasPendingBindings stays true until
 * that pass runs.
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

public class BadgeIconBinding extends BadgeIconBindingBase {
    /**
     * All bits set until the constructor's invalidateAll stores 0x1; executeBindings resets it to
     * 0.
     */
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgIcon, 1);
    }

    public BadgeIconBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Array of size 2: slot 0 holds the root, and viewIds sends the imgIcon view to slot 1.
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
