/*
 * Concrete binding for a layout whose ConstraintLayout root holds one NumberPicker. The public
 * constructor collects the views with mapBindings, hands the picker to NumberPickerBinding, tags
 * the root with this binding and marks itself dirty. It binds no variables, so executeBindings
 * only clears the flag that invalidateAll set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class NumberPickerBinding2 extends NumberPickerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The picker's id maps to slot 1 of the bindings array; the root is read from slot 0.
        sViewsWithIds.put(R.id.numberPicker, 1);
    }

    public NumberPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NumberPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast needs the layout to match: a root that is not a ConstraintLayout, or a
        // numberPicker view that is not a NumberPicker, throws ClassCastException.
        super(bindingComponent, root, (NumberPicker) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from that
        // view.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
