/*
 * Binds a reservation group model to a row. Three text views get the title, reservation period and
 * pick-up period text models, and two status tags get their visibility from the model's before-tag
 * and after-tag values. The button's enabled state follows the model's reservation-enabled flag.
 * setUiModel and invalidateAll set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings snapshots and clears them and applies every value together.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopGroupUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ReservationBinding extends VelraLixTopBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven views are found only by id, in slots 7 to 17; slots 1 to 6 are bound and slot 0
        // is the root.
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.dividerTop, 9);
        sViewsWithIds.put(R.id.containerSpecialFeatureLink, 10);
        sViewsWithIds.put(R.id.txtSpecialFeatureLink, 11);
        sViewsWithIds.put(R.id.imgArrow, 12);
        sViewsWithIds.put(R.id.containerThumbnail, 13);
        sViewsWithIds.put(R.id.imgThumbnail, 14);
        sViewsWithIds.put(R.id.labelReservationPeriod, 15);
        sViewsWithIds.put(R.id.labelPickUpPeriod, 16);
        sViewsWithIds.put(R.id.dividerBottom, 17);
    }

    public ReservationBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the tree into 18 slots. The superclass also receives two of the views
        // found only by id, slots 10 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ReservationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((LDIButtonFilled) bindings[6])
            , ((ConstraintLayout) bindings[10])
            , ((LDIImageView) bindings[14])
            , ((LDIStatus) bindings[3])
            , ((LDIStatus) bindings[2])
            , ((LDITextView) bindings[5])
            , ((LDITextView) bindings[4])
            , ((LDITextView) bindings[1])
            );
        this.button.setTag(null);
        this.status1.setTag(null);
        this.status2.setTag(null);
        final ConstraintLayout b0 = (ConstraintLayout) bindings[0];
        b0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for a new model and 0x2 for a full refresh; executeBindings checks
                // both with the mask 0x3. This call in the constructor replaces the all-ones start
                // value.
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
        // 52 is the binding variable id of the ui model
        if (52 == variableId) {
            // Ids other than 52 are rejected with false and no change to state.
            setUiModel((VelraLixTopGroupUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable VelraLixTopGroupUiModel Reservation) {
        this.mUiModel = Reservation;
        synchronized(this) {
            // With 0x1 alone, 0x1 & 0x3 is 0x1, which is enough to rebind all six bound views.
            mDirtyFlags |= 0x1L;
                }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the model is read only when the variable itself is set.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a model set during this pass marks a
            // new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        TextUiModel reservationReservationPeriod = null;
        int reservationStatus1Visibility = 0;
        TextUiModel reservationTitle = null;
        int reservationStatus2Visibility = 0;
        VelraLixTopGroupUiModel reservation = this.mUiModel;
        TextUiModel reservationPickUpPeriod = null;
        boolean reservationEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model both tags get visibility 0 (View.VISIBLE), the button is
                    // disabled because the boolean defaults to false, and all three texts get
                    // null.
                    if (reservation != null) {
                        reservationReservationPeriod = reservation.getReservationPeriod();
                        reservationPickUpPeriod = reservation.getPickUpPeriod();
                        reservationEnabled = reservation.getReservationEnabled();
                        reservationTitle = reservation.getTitle();
                        reservationStatus1Visibility = reservation.getBeforeTagVisibility();
                        reservationStatus2Visibility = reservation.getAfterTagVisibility();
                    }


                    this.status2.setVisibility(reservationStatus2Visibility);
                    // text1 shows the pick-up period, text2 the reservation period and text3 the
                    // title. status1 follows the before-tag value and status2 the after-tag value.
                    TextUiModel.TextUiModelBindingAdapters.bindText(this.text1, reservationPickUpPeriod);
                    this.button.setEnabled(reservationEnabled);
                    this.status1.setVisibility(reservationStatus1Visibility);
                    TextUiModel.TextUiModelBindingAdapters.bindText(this.text3, reservationTitle);
                    TextUiModel.TextUiModelBindingAdapters.bindText(this.text2, reservationReservationPeriod);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
