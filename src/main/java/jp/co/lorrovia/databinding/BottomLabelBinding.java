/*
 * Holds a layout with no bound variables. The constructor maps the root and one view found by id,
 * clears the root's tag and queues a rebind. That rebind's executeBindings only resets the dirty
 * flags, so nothing is ever copied into views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class BottomLabelBinding extends PlainViewBinding2 {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The view found by id is mapped to slot 1 of the two-slot array but is not passed to the
        // parent constructor.
        BottomLabelBinding.viewIds.put(R.id.labelBottom, 1);
    }

    public BottomLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, BottomLabelBinding.viewIds));
    }

    private BottomLabelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only one flag exists here, and only a full invalidation sets it. hasPendingBindings
            // stays true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int lessonIndex, final Object o, final int lessonsSize) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object o) {
        // Accepts every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
