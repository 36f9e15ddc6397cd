/*
 * Binds the update time of a stock footer view model into one text view; the stock images and
 * labels listed in sViewsWithIds are located but never written. The view model setter and
 * invalidateAll set dirty bits under the object lock and request a rebind, and executeBindings
 * clears those bits before reading the model.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds the VelraLixStockFooterUiModel update time to the stock footer text. All other views in the layout are
 * static.
 */
public class StockStatusBinding extends StockBinding {

    // bit 0 (0x1): view model changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six unbound views take indices 2 to 7, after the root at 0 and the text view at 1, so
        // mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.imgStockMany, 2);
        sViewsWithIds.put(R.id.txtStockMany, 3);
        sViewsWithIds.put(R.id.imgStockFew, 4);
        sViewsWithIds.put(R.id.txtStockFew, 5);
        sViewsWithIds.put(R.id.imgStockNone, 6);
        sViewsWithIds.put(R.id.txtStockNone, 7);
    }
    public StockStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private StockStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Only bindings[1] goes to the parent, where it becomes textView.
        super(bindingComponent, root, 
        (LDITextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock so a setter during the pass is not lost.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel viewModelUpdatedAt = null;
        jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockFooterUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // With a null view model, bindText receives null.
                    viewModelUpdatedAt = viewModel.getUpdatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, viewModelUpdatedAt);
        }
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
            // Only variable id 54 is handled; other ids return false.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockFooterUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockFooterUiModel ViewModel) {
        // Stored before the dirty bit so the following pass sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 and asks for a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
