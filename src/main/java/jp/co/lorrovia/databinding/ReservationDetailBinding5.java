/*
 * Shows a RefundAmountUiModel. The refund discount, refund total and refund message go through the
 * TextUiModel adapter into three text views, and a Group's visibility follows the discount
 * visibility. setReservation stores the model and raises bit 0x1, and invalidateAll raises 0x2.
 * executeBindings reads the model into locals and writes all four views when either bit is set. A
 * null model leaves the texts null and the group visibility 0.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.RefundAmountUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ReservationDetailBinding5 extends ReservationDetailBinding4  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.innerGuidelineStart, 8);
        sViewsWithIds.put(R.id.innerGuidelineEnd, 9);
        sViewsWithIds.put(R.id.labelItems, 10);
        sViewsWithIds.put(R.id.labelRefundAmountTotal, 11);
        sViewsWithIds.put(R.id.labelDiscount, 12);
        sViewsWithIds.put(R.id.labelDescription, 13);
        // Guidelines, labels, the background and the bottom line take slots 5 to 14 but are
        // neither passed on nor kept. The array size of 15 is one more than the largest slot.
        sViewsWithIds.put(R.id.bottomLine, 14);
    }
    /**
     * Kept as a field here because executeBindings sets its visibility.
     */
    @NonNull
    public final Group mboundView3;

    public ReservationDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ReservationDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[4]
            , (LDITextView) bindings[2]
            , (LDITextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned before invalidateAll, so the first pass can use it.
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit inside the 0x3 mask.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 is the same id that setReservation passes to notifyPropertyChanged.
        if (52 == variableId) {
            setReservation((RefundAmountUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReservation(@Nullable RefundAmountUiModel reservation) {
        this.mReservation = reservation;
        synchronized(this) {
            // 0x1 is the model bit inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            mDirtyFlags = 0;
        }
        // The default 0 equals View.VISIBLE, so a null model leaves the group shown.
        int reservationDiscountVisibility = 0;
        RefundAmountUiModel reservation = mReservation;
        TextUiModel reservationStatus = null;
        TextUiModel reservationRefundDiscount = null;
        TextUiModel reservationRefundAmountTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (reservation != null) {
                    reservationRefundDiscount = reservation.getRefundDiscount();
                    // Used as a ready-made visibility value with no conversion.
                    reservationDiscountVisibility = reservation.getDiscountVisibility();
                    reservationStatus = reservation.getRefundMessage();
                    reservationRefundAmountTotal = reservation.getRefundAmountTotal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A ConstraintLayout Group applies this visibility to the views it references.
            this.mboundView3.setVisibility(reservationDiscountVisibility);
            // dateText receives the refund discount, and the next line gives timeText the refund
            // total.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.dateText, reservationRefundDiscount);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.timeText, reservationRefundAmountTotal);
            // statusText receives getRefundMessage, held in the local named reservationStatus.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.statusText, reservationStatus);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservation
        flag 1 (0x2L): null
    flag mapping end*/
}
