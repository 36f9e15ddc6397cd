/*
 * Fills a reservation detail row with status, store and date text from one ReservationDetailModel.
 * The setter stores the model, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears both bits and rebinds all three text views when either bit is
 * set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.ReservationDetailModel;
import jp.co.lorrovia.presentation.view.HideableTextUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ReservationDetailItemBinding
extends ReservationDetailBinding6 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
    }

    public ReservationDetailItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: 0 the root, 1 to 3 the three text views, and 4 the start guideline.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ReservationDetailItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LDITextView) bindings[3], (LDITextView) bindings[2], (LDITextView) bindings[1]);
        // type check of the mapped view that is not bound
        Guideline guidelineStart = (Guideline) bindings[4];
        // Starts all-dirty. invalidateAll below resets the flag to bit 2, so the first pass binds
        // every text.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        this.storeText.setTag(null);
        this.dateText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReservationDetailModel reservationDetailModel = this.mReservationDetail;
        HideableTextUiModel textUiModel2 = null;
        TextUiModel textUiModel3 = null;
        TextUiModel textUiModel4 = null;
        // With a null model, all three texts stay null and are still passed to the adapters below
        // rather than skipped.
        if ((l & 3L) != 0L && reservationDetailModel != null) {
            textUiModel2 = reservationDetailModel.statusText;
            textUiModel3 = reservationDetailModel.dateText;
            textUiModel4 = reservationDetailModel.storeText;
        }
        if ((l & 3L) != 0L) {
            // The status uses the HideableTextUiModel adapter, which is separate from the
            // TextUiModel adapter used for the store and the date.
            HideableTextUiModel.TextBindingAdapters.bindText(this.statusText, textUiModel2);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.storeText, textUiModel4);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.dateText, textUiModel3);
        }
    }

    @Override
    public final void setReservationDetail(@Nullable ReservationDetailModel reservationDetailModel) {
        this.mReservationDetail = reservationDetailModel;
        synchronized (this) {
            // ORed in, so a pending full rebind (bit 2) is kept when a model arrives before the
            // pass runs.
            this.mDirtyFlags |= 1L;
        }
        // Id 52 matches the check in setVariable.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers the same rebind of all three texts as a new model does.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Only id 52 is accepted. Other ids return false, and the model is left as it was.
        if (52 == n) {
            this.setReservationDetail((ReservationDetailModel)object);
            return true;
        }
        return false;
    }
}
