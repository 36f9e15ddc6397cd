/*
 * Shows the omitted-numbers text of a LidDPointCardSelectionUnavailableUiModel in one description
 * label of a card-selection layout. setViewModel, or setVariable with id 54, stores the model,
 * sets bit 1 of mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then calls bindText once whenever bit 1 or bit 2 was set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionUnavailableUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class DpointCardBinding extends DpointCardSelectionBinding {

    /**
     * Eight views found by id, in slots 2 to 9. Slot 1 and the root in slot 0 are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 means a full invalidate.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.labelDescription1, 6);
        sViewsWithIds.put(R.id.labelLink, 7);
        sViewsWithIds.put(R.id.btnLink, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
    }

    public DpointCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten slots: 0 is the root, 1 is the description label and 2 to 9 come from sViewsWithIds.
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private DpointCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 9, 8 and 1 go to the superclass in that order, and slot 1 becomes
        // descriptionLabel.
        super(component, root, (LDITextView) bindings[9], (LDIButtonFilled) bindings[8], (LDITextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.descriptionLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the first pass run even with no model, and that pass binds null text.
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
        // Any id other than 54 returns false without touching the stored model.
        if (54 == variableId) {
            setViewModel((LidDPointCardSelectionUnavailableUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.lorrovia.databinding.DpointCardSelectionBinding
    public final void setViewModel(@Nullable LidDPointCardSelectionUnavailableUiModel ViewModel) {
        // The model is written first, so the bind that clears bit 1 sees it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        TextUiModel model;
        long dirtyFlags;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags = dirtyFlags2;
        }
        LidDPointCardSelectionUnavailableUiModel viewModel = this.mViewModel;
        // The text is read only when bits 1 or 2 are set and a model exists. Example: flags 2 with
        // a null model give null text, while flags 3 with a model give its omitted numbers.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            model = null;
        } else {
            // This is the only value this binding reads from the model.
            model = viewModel.getOmittedNumbers();
        }
        if ((dirtyFlags & 3) != 0) {
            TextUiModel.TextUiModelBindingAdapters.bindText(this.descriptionLabel, model);
        }
    }
}
