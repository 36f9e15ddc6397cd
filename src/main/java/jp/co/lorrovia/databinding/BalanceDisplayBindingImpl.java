/*
 * Attaches the balance display layout to its view fields without binding any variable. The
 * constructor maps 13 view slots, passes five of them to the superclass and schedules a rebind.
 * Because nothing is observed or bound, the dirty-flag cycle only sets bit 0x1 on invalidation and
 * clears it in executeBindings. As a result, hasPendingBindings is true exactly between those two
 * calls.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class BalanceDisplayBindingImpl extends BalanceDisplayBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is absent from
     * this map because mapBindings places the root view there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconBarcode, 1);
        sViewsWithIds.put(R.id.layoutPayment, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.layoutBalance, 4);
        sViewsWithIds.put(R.id.balanceDisplayContainer, 5);
        sViewsWithIds.put(R.id.labelBalance, 6);
        sViewsWithIds.put(R.id.iconBlind, 7);
        sViewsWithIds.put(R.id.barrierTxtBalance, 8);
        sViewsWithIds.put(R.id.txtBalance, 9);
        sViewsWithIds.put(R.id.txtBalanceInvisible, 10);
        sViewsWithIds.put(R.id.labelCurrencyUnit, 11);
        sViewsWithIds.put(R.id.iconCalbeZa, 12);
    }

    public BalanceDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the highest id slot, 12 for iconCalbeZa.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private BalanceDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 0, 7, 9 and 10 are cast to the view types the superclass constructor expects;
        // the other mapped views stay only in the local array.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[9]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees a fully built binding; it also replaces the
        // all-ones initial value of mDirtyFlags with 0x1.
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

    /**
     * Stores nothing and answers true for any variableId, since this class has no variable to set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no view to update, a pass only zeroes the flags, and hasPendingBindings stays false
     * until invalidateAll sets 0x1 again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
