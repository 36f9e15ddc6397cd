/*
 * Binds a layout with a RecyclerView and a no-result text view into EmptyListBinding, passing both
 * as its fields. It has no variables and no expressions: invalidateAll sets the single dirty bit
 * and requests a rebind, and executeBindings only clears it.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class NoResultListBinding extends EmptyListBinding {

    /**
     * Slot 1 is the list and slot 2 the text; slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.txtNoResult, 2);
    }

    public NoResultListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots, the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private NoResultListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView)bindings[1], (LDITextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and it replaces the -1 start value.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, with no effect.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the word is all a pass does, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
