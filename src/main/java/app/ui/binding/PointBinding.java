/*
 * Binds a ConstraintLayout root and one LDITextView, txtPoint, and holds no variables or observed
 * fields. The constructor maps both views and calls invalidateAll, which sets the single dirty bit
 * and schedules a rebind. executeBindings merely clears that bit, so this class writes no text to
 * txtPoint.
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
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class PointBinding extends PointBindingBase {
    public long dirtyFlags;
    {
        // All bits set until the constructor's invalidateAll stores 0x1.
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtPoint, 1);
    }

    public PointBinding(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Two slots: the root at 0, txtPoint at 1 through viewIds.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 2, null, viewIds);
        // Fails early if the layout holds a view of another type.
        LDITextView txtPoint = (LDITextView) bindings[1];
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
        // Read under the same lock that guards writes to dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and keeps nothing, always returning true.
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
