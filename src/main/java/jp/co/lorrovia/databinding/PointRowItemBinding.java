/*
 * Concrete binding for a point row. It maps the layout's views once, passes the date and point
 * texts to TwoTextBinding, and tracks pending work only in dirtyFlags, which invalidateAll sets
 * and executeBindings clears without touching any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class PointRowItemBinding extends TwoTextBinding {

    public long dirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Values are slots in the array that mapBindings fills. Slot 0 is read below as the
        // ConstraintLayout, so 5 slots cover it plus the four ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txtDate, 1);
        viewIdMap.put(R.id.txtPoint, 2);
        viewIdMap.put(R.id.labelPointUnit, 3);
        viewIdMap.put(R.id.rowItemSeparator, 4);
    }

    public PointRowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private PointRowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 and 2 hold the txtDate and txtPoint views; any other view type there throws
        // ClassCastException.
        super(bindingComponent, root
            , (LDITextView) bindings[1]
            , (LDITextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding as the root's tag so it can be looked up again from the view.
        setRootTag(root);

        // invalidate even if UI doesn't need to be updated
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
        // True from construction until executeBindings first runs, because invalidateAll leaves
        // the flag at 1.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object value) {
        return true;
    }
}
