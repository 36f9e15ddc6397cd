/*
 * Fills a reservation list row from a VelraLixReservationListItemUiModel: three text labels and
 * the visibility of two badges. setViewModel stores the model, sets bit 1 of mDirtyFlags and
 * requests a rebind, and invalidateAll sets bit 2 to force a full pass. executeBindings takes and
 * clears the flags under the instance lock, reads all five values at once and writes them to the
 * views. When no model is set, the labels get null text and both badges get visibility 0.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListItemUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixReservationListItemUiModel to the name, price and count labels and to the
 * visibility of two badges.
 */
public class CollectSummaryBinding extends ReservationListItemBinding {

    /**
     * Five views found by id, in slots 6 to 10. The thumbnail in slot 6 is also handed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 means a full rebind. The mask 3 in executeBindings
     * covers both bits.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imgThumbnail, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.labelCollectDate, 8);
        sViewsWithIds.put(R.id.labelShopName, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
    }

    public CollectSummaryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 5 are the two badges and three labels, and 6 to 10 are
        // the ids listed above.
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private CollectSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from argument order. Slot 4 is the name label, slot 3 the price label
        // and slot 5 the count label.
        super(component, root, (LDIImageView) bindings[6], (LDIRectangleM) bindings[1], (LDIRectangleM) bindings[2], (LDITextView) bindings[4], (LDITextView) bindings[3], (LDITextView) bindings[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstBadge.setTag(null);
        this.secondBadge.setTag(null);
        this.nameLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, so hasPendingBindings reports true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 matches the id that setViewModel sends through notifyPropertyChanged.
        if (54 == variableId) {
            setViewModel((VelraLixReservationListItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.lorrovia.databinding.ReservationListItemBinding
    public final void setViewModel(@Nullable VelraLixReservationListItemUiModel ViewModel) {
        // The model is written before the locked flag update, so a concurrent bind that clears the
        // flags later reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes inside the model never trigger a rebind. Only a new
        // setViewModel call does.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        TextUiModel model;
        TextUiModel model2;
        TextUiModel model3;
        int viewModelFirstBadgeVisibility;
        int viewModelSecondBadgeVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a model set during binding marks the flags
            // dirty again instead of being dropped.
            this.mDirtyFlags = 0L;
        }
        VelraLixReservationListItemUiModel viewModel = this.mViewModel;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            model3 = viewModel.getCollectDate();
            model2 = viewModel.getGroupName();
            model = viewModel.getStoreName();
            // The first badge follows the canceled tag and the second follows the payment-error
            // tag.
            viewModelFirstBadgeVisibility = viewModel.getTagCanceledVisibility();
            viewModelSecondBadgeVisibility = viewModel.getTagPaymentErrorVisibility();
        } else {
            viewModelFirstBadgeVisibility = 0;
            model3 = null;
            model = null;
            model2 = null;
            viewModelSecondBadgeVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.firstBadge.setVisibility(viewModelFirstBadgeVisibility);
            this.secondBadge.setVisibility(viewModelSecondBadgeVisibility);
            // Labels are filled from differently named getters: nameLabel shows the group name,
            // priceLabel the store name and countLabel the collect date.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.nameLabel, model2);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.priceLabel, model);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.countLabel, model3);
        }
    }
}
