/*
 * Concrete binding for the reservation number row. The constructor maps the root and the three
 * text views found by id into a four-slot array, hands the text views to the base, then marks the
 * binding dirty. setReservationDetail stores the model and sets dirty bit 0x1. The next
 * executeBindings pass takes and clears the flags under the lock and, when that bit is set, pushes
 * the model's reservation number, reserved date and canceled date through their binding adapters.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

/**
 * Binds list_item_click_and_collect_reservation_detail_reservation_number. Slot 0 is the root; slots 1 to 3 are the views and included layouts found by id.
 * The three texts are taken from reservationDetail on each pass.
 */
public class ListItemVelraLixReservationDetailReservationNumberBindingImpl extends ListItemVelraLixReservationDetailReservationNumberBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reservationNumber, 1);
        sViewsWithIds.put(R.id.reservedDate, 2);
        sViewsWithIds.put(R.id.canceledDate, 3);
    }

    public ListItemVelraLixReservationDetailReservationNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemVelraLixReservationDetailReservationNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no id, so reservationDetail can be set only through setReservationDetail.
        return false;
    }

    @Override
    public void setReservationDetail(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailNumberUiModel reservationDetail) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // model.
        this.mReservationDetail = reservationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing the flags in one locked step means a setter call made
            // during this pass sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailNumberUiModel reservationDetail = mReservationDetail;
        // Bit 0x1 covers the model. For example, after setReservationDetail(model) the flags are
        // 0x1 and all three texts are rebound, while on a pass with flags 0 nothing is written.
        if ((dirtyFlags & 0x1L) != 0) {
            // With no model set, each adapter receives null in place of a text model.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.reservationNumber, reservationDetail == null ? null : reservationDetail.getReservationNumber());
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.reservedDate, reservationDetail == null ? null : reservationDetail.getReservedDate());
            jp.co.lorrovia.presentation.view.HideableTextUiModel.TextBindingAdapters.bindText(this.canceledDate, reservationDetail == null ? null : reservationDetail.getCanceledDate());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
