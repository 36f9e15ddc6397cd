package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionAvailableNumberAreaUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDIRadioButton;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Shows one d-point card row in either its available layout (radio button) or its unavailable
 * layout, from one model. Dirty bits: 1 = model set, 2 = full rebind.
 */
public class DpointCardSelectionItemBinding
extends DpointCardSelectionBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LDIRadioButton mboundView2;
    @NonNull
    public final ConstraintLayout mboundView3;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDisabledRadioButton, 5);
        sViewsWithIds.put(R.id.labelUnavailableDescription, 6);
    }

    public DpointCardSelectionItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: 0 root, 1 available container, 2 radio button, 3 unavailable area, 4 label,
        // 5 and 6 looked up only.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private DpointCardSelectionItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[1], (LDITextView) bindings[4]);
        // type checks of the mapped views that are not bound
        LDIImageView imgDisabledRadioButton = (LDIImageView) bindings[5];
        LDITextView labelUnavailableDescription = (LDITextView) bindings[6];
        // Every bit stays set until invalidateAll narrows the flags to bit 2.
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LDIRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Read and clear under the lock so a model set mid-pass schedules another pass.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LidDPointCardSelectionAvailableNumberAreaUiModel lidDPointCardSelectionAvailableNumberAreaUiModel = this.mCardSelection;
        TextUiModel textUiModel = null;
        int n = 0;
        boolean bl = false;
        int n2 = 0;
        // Mask 3 is model set or full rebind. With a null model both visibilities are 0
        // (View.VISIBLE), so both areas show, the radio is unchecked and both texts get null.
        if ((l & 3L) != 0L && lidDPointCardSelectionAvailableNumberAreaUiModel != null) {
            textUiModel = lidDPointCardSelectionAvailableNumberAreaUiModel.getOmittedNumber();
            n = lidDPointCardSelectionAvailableNumberAreaUiModel.getUnavailableVisibility();
            bl = lidDPointCardSelectionAvailableNumberAreaUiModel.isSelected();
            n2 = lidDPointCardSelectionAvailableNumberAreaUiModel.getAvailableVisibility();
        }
        if ((l & 3L) != 0L) {
            this.containerLayout.setVisibility(n2);
            // Checked state is set before the text; both come from the same model.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, bl);
            // The omitted number appears in both the radio button and the label so it is visible
            // in whichever area is shown.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.mboundView2, textUiModel);
            this.mboundView3.setVisibility(n);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.label, textUiModel);
        }
    }

    @Override
    public final void setCardSelection(@Nullable LidDPointCardSelectionAvailableNumberAreaUiModel lidDPointCardSelectionAvailableNumberAreaUiModel) {
        this.mCardSelection = lidDPointCardSelectionAvailableNumberAreaUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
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
        if (52 == n) {
            this.setCardSelection((LidDPointCardSelectionAvailableNumberAreaUiModel)object);
            return true;
        }
        return false;
    }
}
