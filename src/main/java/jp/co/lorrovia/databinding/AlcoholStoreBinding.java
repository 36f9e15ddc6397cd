/*
 * Binds a notice's text and visibility to one label of a store-selection layout and redraws it
 * whenever a new NoticeUiModel is set. A model arrives through setViewModel or through setVariable
 * with id 54, and either path sets bit 1 of mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears the flags under the instance lock before it touches the label.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mystore.select.NoticeUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

/**
 * Binds the text and visibility of a NoticeUiModel to the notice label (storeNameLabel, slot 1).
 */
public class AlcoholStoreBinding extends MyStoreSelectBinding {
    /**
     * Maps five view ids to slots 2 to 6 so that mapBindings finds those views by id. Slots 0 and
     * 1 are found some other way.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by this instance's lock. Bit 1 means the view model changed and bit 2
     * means a full rebind was requested.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgAlcohol, 2);
        sViewsWithIds.put(R.id.labelAlcohol, 3);
        sViewsWithIds.put(R.id.imgFF, 4);
        sViewsWithIds.put(R.id.labelFF, 5);
        sViewsWithIds.put(R.id.btnStoreSearch, 6);
    }

    public AlcoholStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 is the root layout, 1 is the notice label and 2 to 6 are the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are mapped before the super constructor receives them
    private AlcoholStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDIButtonLiner) bindings[6], (FallbackLineSpacingNoneTextView) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.storeNameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // jp.co.lorrovia.databinding.MyStoreSelectBinding
    public final void setViewModel(@Nullable NoticeUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 54 is the same id that setVariable routes here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any bits already set instead of adding to them. A pending
            // model change still gets bound, because executeBindings treats bits 1 and 2 alike.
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
        if (54 == variableId) {
            setViewModel((NoticeUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so only setViewModel and invalidateAll can mark
        // this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. If setViewModel runs during a
            // bind, it sets its bit again and causes another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NoticeUiModel viewModel = this.mViewModel;
        long dirty = dirtyFlags & 3L;
        TextUiModel notice;
        int noticeVisibility;
        // A null model gives null text and visibility 0, which is View.VISIBLE. Example: flags 3
        // (invalidate plus model set) give dirty 3, so both values are read from the model.
        if (dirty != 0L && viewModel != null) {
            notice = viewModel.getText();
            noticeVisibility = viewModel.getVisible();
        } else {
            notice = null;
            noticeVisibility = 0;
        }
        if (dirty != 0L) {
            TextUiModel.TextUiModelBindingAdapters.bindText(this.storeNameLabel, notice);
            this.storeNameLabel.setVisibility(noticeVisibility);
        }
    }
}
