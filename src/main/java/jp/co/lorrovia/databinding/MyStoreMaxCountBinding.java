/*
 * Shows a single formatted line built from an int count. setCount stores the number and raises bit
 * 0x1. When that bit or the full-rebind bit 0x2 is set, executeBindings formats the count into the
 * my_store_setting_max string resource and sets the result on the text view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class MyStoreMaxCountBinding extends CounterBinding{

    /**
     * labelMyStoreListHeader takes slot 2 and is mapped but not bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelMyStoreListHeader, 2);
    }

    public MyStoreMaxCountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout at 0, the bound text view at 1 and the header label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MyStoreMaxCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * The value is cast to int by unboxing, so it must be an Integer. A null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1 after storing the count, and notifies with id 28, the same id setVariable
     * matches.
     */
    @Override
    public final void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags in the same locked step that reads them, so a setCount during
            // formatting schedules another pass.
            mDirtyFlags = 0;
        }
        int count = mCount;
        java.lang.String textViewCount = null;


        // The count is passed as a format argument to getString, using the text view's own
        // resources. For example, setCount(5) makes the next pass reformat the text with 5 as its
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {

                // read textView.getResources().getString(R.string.my_store_setting_max, count)
                textViewCount = textView.getResources().getString(R.string.my_store_setting_max, count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewCount);
        }
    }
    // bits: 0x1 count, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
