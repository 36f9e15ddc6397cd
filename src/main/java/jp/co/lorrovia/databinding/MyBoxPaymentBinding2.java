/*
 * Binds a PaymentMethodUiModel to a payment row. setPayment stores the model and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes and clears both bits under the object's
 * lock, then writes the payment's name into titleText and its iconRes value into leftImage. Only
 * the payment variable, id 52, is accepted.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class MyBoxPaymentBinding2 extends MyBoxPaymentBinding {

    /**
     * Two views are found by id, in slots 3 and 4. Slot 3 becomes the second image passed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgThumbnail, 3);
        viewIdMap.put(R.id.feedback, 4);
    }

    public MyBoxPaymentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, so the highest index in viewIdMap, 4, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MyBoxPaymentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[2]
                , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3]
                , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
                );
        this.leftImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with 0x2, so the first pass reads the
        // payment whether or not it is null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentPaymentName = null;
        int paymentIconRes = 0;
        jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodUiModel payment = mPayment;

        // With a null payment the name stays null and iconRes stays 0, and both are still applied
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payment != null) {
                    // read payment.paymentName
                    paymentPaymentName = payment.getPaymentName();
                    // read payment.iconRes
                    paymentIconRes = payment.getIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftImage.setVisibility(paymentIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentPaymentName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (52 == variableId) {
                setPayment((jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setPayment(@Nullable jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodUiModel Payment) {
        // Only the flag update is synchronized; the reference write is not.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
