/*
 * Binds a VelraLixPickUpStoreUiModel to a pick-up store block: a title from a HideableTextUiModel,
 * a description holding the store name, and the visibility of one inner layout. setViewModel
 * stores the model, sets bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags under the instance lock, reads three values and
 * applies them together. With no model it binds null text to both labels and visibility 0 to the
 * layout.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.HideableTextUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixPickUpStoreUiModel to two labels and one container's visibility.
 */
public class PickUpInfoBinding extends VelraLixListBinding {

    /**
     * Six views found by id, in slots 4 to 9. The RecyclerView in slot 8 is also passed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a model change and bit 2 a full rebind. Both are checked through the mask 3.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.labelPickUpInfoContainer, 4);
        sViewsWithIds.put(R.id.labelStore, 5);
        sViewsWithIds.put(R.id.labelStoreNotice, 6);
        sViewsWithIds.put(R.id.txtPickUpStoreContainer, 7);
        sViewsWithIds.put(R.id.adminSignRecyclerView, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public PickUpInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 3 are the description label, title label and inner
        // layout, and 4 to 9 are the ids above.
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private PickUpInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 becomes rootLayout, slot 2 titleLabel and slot 1 descriptionLabel. The outer
        // layout in slot 0 is only cleared of its tag.
        super(component, root, (ConstraintLayout) bindings[3], (RecyclerView) bindings[8], (LDITextView) bindings[2], (FallbackLineSpacingNoneTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This is the value used for the first bind. Replacing rather than OR-ing is enough,
            // because bits 1 and 2 both lead to a full pass.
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
        // 54 is the view-model id. Other ids return false so the caller knows they were not
        // applied.
        if (54 == variableId) {
            setViewModel((VelraLixPickUpStoreUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.lorrovia.databinding.VelraLixListBinding
    public final void setViewModel(@Nullable VelraLixPickUpStoreUiModel ViewModel) {
        // Assigned before the flag is set, so a bind that observes bit 1 reads this model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so edits inside the model do not reach the views until setViewModel is
        // called again.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock ensures that a model set during the
            // bind marks a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VelraLixPickUpStoreUiModel viewModel = this.mViewModel;
        long dirty = dirtyFlags & 3L;
        TextUiModel storeName;
        HideableTextUiModel myStoreRegistration;
        int adminSignVisibility;
        if (dirty != 0L && viewModel != null) {
            storeName = viewModel.getStoreName();
            myStoreRegistration = viewModel.getMyStoreRegistration();
            // Read only when dirty and non-null. Otherwise the layout gets visibility 0, which is
            // View.VISIBLE.
            adminSignVisibility = viewModel.getAdminSignVisibility();
        } else {
            storeName = null;
            adminSignVisibility = 0;
            myStoreRegistration = null;
        }
        if (dirty != 0L) {
            // rootLayout follows the admin-sign visibility, even though its name suggests the
            // layout root.
            this.rootLayout.setVisibility(adminSignVisibility);
            // The title uses the HideableTextUiModel adapter, while the description uses the plain
            // TextUiModel adapter.
            HideableTextUiModel.TextBindingAdapters.bindText(this.titleLabel, myStoreRegistration);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.descriptionLabel, storeName);
        }
    }
}
