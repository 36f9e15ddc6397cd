/*
 * Binds a ConstraintLayout root with two LDITextViews, txtPoint and labelPoint, and exposes no
 * variables or observed fields. The constructor maps three views, clears the root's plain tag,
 * records this binding on the root and runs invalidateAll, setting the one dirty bit and
 * scheduling a rebind. executeBindings then clears the bit without writing any text.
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

public class PointLabelBinding extends PointLabelBindingBase {
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot order follows viewIds, not declaration order: txtPoint is 1 and labelPoint is 2,
        // after the root at 0.
        viewIds.put(R.id.txtPoint, 1);
        viewIds.put(R.id.labelPoint, 2);
    }

    public PointLabelBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Size 3: the root plus both text views.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 3, null, viewIds);
        // Fails early if the layout holds views of other types.
        LDITextView labelPoint = (LDITextView) bindings[2];
        LDITextView txtPoint = (LDITextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Lock keeps this write from interleaving with hasPendingBindings and executeBindings.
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
        // Zero observed fields were registered, so every id returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
