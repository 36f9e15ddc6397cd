/*
 * Binds a layout holding an icon image and a text view, and has no variables, so its binding pass
 * changes no view. The constructor maps three slots, passes slots 1 and 2 to the parent and clears
 * the root's tag. It then calls invalidateAll to schedule one pass, and executeBindings answers
 * that pass by clearing the dirty bit.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OtherFeatureBinding extends ImageTextBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        viewIds.put(jp.co.lorrovia.android.R.id.imgIcon, 1);
        viewIds.put(jp.co.lorrovia.android.R.id.txtOtherFeature, 2);
    }

    /**
     * Only bit 0x1 is used. It stays set from construction until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public OtherFeatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private OtherFeatureBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1],
            (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
