/*
 * Binds a layout of a ConstraintLayout root and one LDIImageView, imgIcon, exposing no variables.
 * The constructor locates the views through mapBindings and ends with invalidateAll, which marks
 * the only dirty bit 0x1 and schedules a rebind; executeBindings then clears the flags, leaving
 * nothing to update.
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

public class CardIconBinding extends CardIconBindingBase {
    public long dirtyFlags;
    {
        // Starts with every bit set, so pending work is reported even before the constructor
        // reaches invalidateAll.
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgIcon, 1);
    }

    public CardIconBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root_view) {
        super(bindingComponent, root_view);
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 2, null, viewIds);
        // Fails early if the layout holds a view of another type.
        LDIImageView imgIcon = (LDIImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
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
        // With zero observed fields passed to the super constructor, each id reaches the default
        // branch and reports no change.
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
