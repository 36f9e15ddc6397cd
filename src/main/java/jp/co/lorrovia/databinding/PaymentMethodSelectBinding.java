/*
 * Backs a payment method selection layout with no binding variables. The constructor maps 18 slots
 * and passes one LDIImageView and three FrameLayouts to ImageFramesBinding. It then clears the
 * root's tag and schedules a rebind that only resets the single dirty bit.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class PaymentMethodSelectBinding extends ImageFramesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 17, and slot 0 is the root ConstraintLayout, which is why
        // mapBindings is given 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelSelectPayment, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.imgRakutenPay, 3);
        sViewsWithIds.put(R.id.labelRakutenPay, 4);
        sViewsWithIds.put(R.id.layoutRakutenPay, 5);
        sViewsWithIds.put(R.id.imgLinePay, 6);
        sViewsWithIds.put(R.id.labelLinePay, 7);
        sViewsWithIds.put(R.id.layoutLinePay, 8);
        sViewsWithIds.put(R.id.imgCreditCard, 9);
        sViewsWithIds.put(R.id.labelCreditCard, 10);
        sViewsWithIds.put(R.id.imgLogoVisa, 11);
        sViewsWithIds.put(R.id.imgLogoMaster, 12);
        sViewsWithIds.put(R.id.imgLogoJcb, 13);
        sViewsWithIds.put(R.id.imgLogoAmerican, 14);
        sViewsWithIds.put(R.id.imgLogoDiners, 15);
        sViewsWithIds.put(R.id.layoutCreditCardPay, 16);
        sViewsWithIds.put(R.id.layoutMargin, 17);
    }

    public PaymentMethodSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PaymentMethodSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 16, 8 and 5, in that order. Each cast must fit the view found at that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit; the resulting pass touches no view.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false for every call.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
