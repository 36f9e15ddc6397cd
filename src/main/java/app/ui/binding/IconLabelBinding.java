/*
 * Binds a ConstraintLayout root holding an LDIImageView, imgIcon, and an LDITextView, label, and
 * keeps no variables or observed fields. The constructor maps all three views, clears the root's
 * plain tag, records this binding on the root and calls invalidateAll. That sets the one dirty bit
 * and schedules a rebind, whose executeBindings only clears the flags.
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

public class IconLabelBinding extends IconLabelBindingBase {
    public long dirtyFlags;
    {
        dirtyFlags = -1L;
    }

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // viewIds maps each id to its slot: imgIcon to 1 and label to 2, slot 0 being the root.
        viewIds.put(R.id.imgIcon, 1);
        viewIds.put(R.id.label, 2);
    }

    public IconLabelBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root_view) {
        super(bindingComponent, root_view);
        // Size 3 covers the root plus the two views listed in viewIds.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent, root_view, 3, null, viewIds);
        // Fails early if the layout holds views of other types.
        LDIImageView imgIcon = (LDIImageView) bindings[1];
        LDITextView label = (LDITextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass finds pending work.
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
