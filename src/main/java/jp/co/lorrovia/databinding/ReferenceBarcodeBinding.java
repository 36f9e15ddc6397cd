/*
 * Binds a VelraLixReservationDetailBarcodeUiModel to the reservation detail barcode area. The
 * constructor maps twenty slots, passes the two groups, the barcode image, three text views and
 * the reload wrapper to the superclass, then clears the lookup tags and invalidates.
 * setReservationDetailModel stores the model, sets bit 0x1 and requests a rebind. executeBindings
 * then copies three visibility values and two TextUiModels from the model onto the views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailBarcodeUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binding for the reservation detail barcode area; sets two texts and three visibilities from the model.
 */
public class ReferenceBarcodeBinding extends jp.co.lorrovia.databinding.VelraLixReservationDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 19 are found by id. Slots 1 to 5 are located by binding tags, and slot 0 is
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.labelReferenceNumbe, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.labelBarcode, 10);
        sViewsWithIds.put(R.id.imgBarcode, 11);
        sViewsWithIds.put(R.id.imgAlert, 12);
        sViewsWithIds.put(R.id.labelBarcodeError, 13);
        sViewsWithIds.put(R.id.wrapperBtnReload, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.bottomDivider, 16);
        sViewsWithIds.put(R.id.notice, 17);
        sViewsWithIds.put(R.id.labelPersonalDataHeader, 18);
        sViewsWithIds.put(R.id.labelPersonalDataCaption, 19);
    }

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ReferenceBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ReferenceBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[4], (Group) bindings[5], (LDIImageView) bindings[11],
                (LDITextView) bindings[3], (LDITextView) bindings[2], (LDITextView) bindings[1],
                (FrameLayout) bindings[14]);
        final Barrier barrier = (Barrier) bindings[15];
        final LDIDivider bottomDivider = (LDIDivider) bindings[16];
        final LDIImageView divider = (LDIImageView) bindings[9];
        final Guideline guidelineEnd = (Guideline) bindings[7];
        final Guideline guidelineStart = (Guideline) bindings[6];
        final LDIImageView imgAlert = (LDIImageView) bindings[12];
        final LDITextView labelBarcode = (LDITextView) bindings[10];
        final LDITextView labelBarcodeError = (LDITextView) bindings[13];
        final LDITextView labelPersonalDataCaption = (LDITextView) bindings[19];
        final LDITextView labelPersonalDataHeader = (LDITextView) bindings[18];
        final LDITextView labelReferenceNumbe = (LDITextView) bindings[8];
        final View notice = (View) bindings[17];
        // Only the tag-located views and the root have their tags cleared; the id-mapped views are
        // not touched here.
        this.barcodeGroup.setTag(null);
        this.errorMessageGroup.setTag(null);
        this.beforeCollectableMessageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.barcodeNumberText.setTag(null);
        this.errorMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the stored model unchanged.
        if (52 == variableId) {
            setReservationDetailModel((VelraLixReservationDetailBarcodeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReservationDetailModel(@Nullable VelraLixReservationDetailBarcodeUiModel ReservationDetailModel) {
        this.reservationDetailModel = ReservationDetailModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a model set during this pass sets
            // bit 0x1 again and triggers another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VelraLixReservationDetailBarcodeUiModel reservationDetailModel = this.reservationDetailModel;

        TextUiModel barcodeNumber = null;
        // A default of 0 equals View.VISIBLE. With a null model all three views therefore become
        // visible, and both texts are bound with null.
        int beforeCollectableMessageVisibility = 0;
        TextUiModel referenceNumber = null;
        int barcodeVisibility = 0;
        int errorMessageVisibility = 0;

        // The model bit and the full-rebind bit both refresh all five properties together. For
        // example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so the current model is
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reservationDetailModel != null) {
                    barcodeNumber = reservationDetailModel.getBarcodeNumber();
                    beforeCollectableMessageVisibility = reservationDetailModel.getBeforeCollectableMessageVisibility();
                    referenceNumber = reservationDetailModel.getReferenceNumber();
                    barcodeVisibility = reservationDetailModel.getBarcodeVisibility();
                    errorMessageVisibility = reservationDetailModel.getErrorMessageVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.barcodeGroup.setVisibility(barcodeVisibility);
            this.errorMessageGroup.setVisibility(errorMessageVisibility);
            this.beforeCollectableMessageText.setVisibility(beforeCollectableMessageVisibility);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.barcodeNumberText, barcodeNumber);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.errorMessageText, referenceNumber);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
