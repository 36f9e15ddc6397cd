/*
 * Binds a ConstraintLayout holding a text view and a filter check button. It locates the views and
 * binds no data, so each pass only clears the dirty word.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilterCheck;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class FilterButtonBinding extends PlainLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The text view goes to slot 1 and the filter check button to slot 2 of the mapped array;
        // slot 0 is the root.
        viewIdMap.put(R.id.LDITextView, 1);
        viewIdMap.put(R.id.LDIButtonFilter, 2);
    }

    // set until the first rebind; this layout has no variables
    public long dirtyFlags = -1L;

    public FilterButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Three slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIdMap);
        final LDIButtonFilterCheck filterButton = (LDIButtonFilterCheck) bindings[2];
        final LDITextView textView = (LDITextView) bindings[1];
        final ConstraintLayout binding_root = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapping; setRootTag then attaches this binding to the
        // root view.
        binding_root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit only keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no expression depends on data.
            this.dirtyFlags = 0;
        }
    }
}
