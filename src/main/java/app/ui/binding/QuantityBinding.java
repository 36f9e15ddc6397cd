/*
 * Binds a ConstraintLayout root holding two LDIImageViews, imgQuantityMinus and imgQuantityPlus,
 * and an LDITextView, txtQuantity, with no variables or observed fields. The constructor maps four
 * views, clears the root's plain tag, records this binding on the root and calls invalidateAll,
 * which sets dirty bit 0x1 and schedules a rebind. executeBindings only clears the bit, so this
 * class attaches no listeners and writes no text.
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
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class QuantityBinding extends QuantityBindingBase {
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots follow viewIds: imgQuantityMinus 1, txtQuantity 2, imgQuantityPlus 3, with the
        // root at 0.
        viewIds.put(R.id.imgQuantityMinus, 1);
        viewIds.put(R.id.txtQuantity, 2);
        viewIds.put(R.id.imgQuantityPlus, 3);
    }

    public QuantityBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Size 4 matches the root plus the three ids in viewIds.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 4, null, viewIds);
        // Fails early if the layout holds views of other types.
        LDIImageView imgQuantityMinus = (LDIImageView) bindings[1];
        LDIImageView imgQuantityPlus = (LDIImageView) bindings[3];
        LDITextView txtQuantity = (LDITextView) bindings[2];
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
        // Clears all flags under the lock; there is no bound value to push into the views.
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
