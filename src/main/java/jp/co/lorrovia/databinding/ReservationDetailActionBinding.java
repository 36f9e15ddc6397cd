/*
 * Drives the cancel area of a reservation detail screen from one model. setReservationDetail
 * stores the model and requests a rebind. executeBindings copies three values from it: whether the
 * delete button is enabled, and the visibility of the cancelable and uncancelable groups. The
 * constructor ends in invalidateAll, so the views are bound once even before a model arrives.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

/**
 * Binds a VelraLixReservationDetailCancelButtonUiModel to the delete button and two groups.
 * Dirty bit 0x1 marks a newly set model and bit 0x2 a full invalidation; either one triggers
 * binding through the 0x3 mask.
 */
public class ReservationDetailActionBinding extends ReservationDetailDeleteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six id-only views fill slots 4 to 9. The tagged groups and button sit in slots 1 to 3,
        // and the root is in slot 0.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.labelCancelCaption, 6);
        sViewsWithIds.put(R.id.labelCancellationExpired, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.labelInquiry, 9);
    }

    public ReservationDetailActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ReservationDetailActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            );
        this.deleteButton.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, so the all-ones start value becomes 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, that is, until executeBindings clears them.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model field is observed, so changes inside the model show only after another
        // setReservationDetail or invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the bound model variable
        if (52 == variableId) {
            setReservationDetail((jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailCancelButtonUiModel) variable);
        }
        else {
            // Any other id returns false and is ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setReservationDetail(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailCancelButtonUiModel ReservationDetail) {
        // The model is written before the bit is raised under the lock, so the pass that takes the
        // bit reads this model.
        this.mReservationDetail = ReservationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together lets a set made during this pass raise a new
            // bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailCancelButtonUiModel reservationDetail = mReservationDetail;
        boolean reservationDetailCancelable = false;
        int reservationDetailCancelableVisibility = 0;
        int reservationDetailUncancelableVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the button stays disabled and both visibilities stay 0, which is
            // View.VISIBLE.
            if (reservationDetail != null) {
                // read reservationDetail.cancelable
                reservationDetailCancelable = reservationDetail.getCancelable();
                // read reservationDetail.cancelableVisibility
                reservationDetailCancelableVisibility = reservationDetail.getCancelableVisibility();
                // read reservationDetail.uncancelableVisibility
                reservationDetailUncancelableVisibility = reservationDetail.getUncancelableVisibility();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            this.deleteButton.setEnabled(reservationDetailCancelable);
            // Setting a Group's visibility applies it to every view the group references, so each
            // call shows or hides a set of views at once.
            this.firstGroup.setVisibility(reservationDetailCancelableVisibility);
            this.secondGroup.setVisibility(reservationDetailUncancelableVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
