/*
 * Binds an alert layout whose only view handed to the superclass is a check box. It has no
 * variables or expressions, so its work is to map four view slots once and clear the single dirty
 * flag set by invalidateAll.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;

public class RedeemCouponAlertBinding extends CheckBoxContainerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three ids fill slots 1 to 3; slot 0 is the root LinearLayout, whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelRedeemingCouponAlert, 1);
        sViewsWithIds.put(R.id.labelRedeemingCouponCaption, 2);
        sViewsWithIds.put(R.id.checkBoxNeverShowAgain, 3);
    }

    public RedeemCouponAlertBinding(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 4, null, sViewsWithIds));
    }
    private RedeemCouponAlertBinding(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        // Only slot 3 reaches the superclass; the two labels are located but not kept.
        super(PDVDataBindingComponent, root, (LDICheckBox) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns true for every id without storing a value.
        return true;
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

    /**
     * Starts as all ones, but the constructor's invalidateAll lowers it to 0x1, and
     * executeBindings then clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
