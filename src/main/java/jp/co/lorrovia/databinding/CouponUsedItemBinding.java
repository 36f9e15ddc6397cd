/*
 * Writes four values of a used-coupon model into text views of a list item: coupon name, status
 * date, expiration date and point count. setItem or setVariable stores the model and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the
 * lock before reading the model. Views are touched only when one of those two bits is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CouponUsedItemBinding extends UsedCouponBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.tagStatus, 5);
        viewIndexes.put(R.id.labelPointRefund, 6);
        viewIndexes.put(R.id.labelPointUsed, 7);
        viewIndexes.put(R.id.divider, 8);
        viewIndexes.put(R.id.imgCouponThumbnail, 9);
        viewIndexes.put(R.id.couponTypeTag, 10);
        viewIndexes.put(R.id.labelExpirationDate, 11);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 so the first
     * pass binds every view.
     */
    public long dirtyFlags = -1L;

    public CouponUsedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private CouponUsedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDILabelPink) bindings[10], (LDIImageView) bindings[9], (LDITextView) bindings[6], (LDITextView) bindings[7], (LDIStatusL) bindings[5], (LDITextView) bindings[3], (LDITextView) bindings[1], (LDITextView) bindings[4], (LDITextView) bindings[2]);
        androidx.constraintlayout.widget.ConstraintLayout container = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate the root container and the four text views during
        // mapBindings. setRootTag then records this binding on the root.
        container.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.pointsText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setItem passes to notifyPropertyChanged; other ids return
        // false.
        if (52 == variableId) {
            setItem((jp.co.lorrovia.presentation.scenes.coupon.used.CouponUsedUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable jp.co.lorrovia.presentation.scenes.coupon.used.CouponUsedUiModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.coupon.used.CouponUsedUiModel item = this.mItem;
        java.lang.String couponNameItem = null;
        java.lang.String dateOfStatusItem = null;
        java.lang.String pointItemZero = null;
        int pointItem = 0;
        java.lang.String expirationDateItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.couponName
                    couponNameItem = item.getCouponName();
                    // read item.dateOfStatus
                    dateOfStatusItem = item.getDateOfStatus();
                    // read item.point
                    pointItem = item.getPoint();
                    // read item.expirationDate
                    expirationDateItem = item.getExpirationDate();
                }


                // read String.valueOf(item.point)
                pointItemZero = java.lang.String.valueOf(pointItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The coupon name goes to amountText, the status date to dateText, the expiration date
            // to pointsText and the point string to codeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, couponNameItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateOfStatusItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, expirationDateItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, pointItemZero);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes report false and cause no rebind.
        return false;
    }
}
