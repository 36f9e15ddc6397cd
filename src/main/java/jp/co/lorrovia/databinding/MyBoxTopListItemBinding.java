/*
 * Binds one list item to a MyBoxBrateTecUiModel, showing its barcode number in titleView and a
 * high-balance caution whose container visibility comes from the model. The constructor fills 11
 * slots, and setListItemViewModel stores the model and raises bit 0x1. When that bit or the
 * full-rebind bit 0x2 is set, executeBindings reads three values and writes them.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyBoxTopListItemBinding extends MyBoxTopBinding{

    /**
     * Slots 4 to 10 are views that have ids only; of these, only imgBarcode (10) and imgPonta (8)
     * reach the parent.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.containerBrateTec, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgPontaLogo, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgPonta, 8);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgBrowser, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgBarcode, 10);
    }
    /**
     * The caution text view in slot 2, held here because the parent has no field for it.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView mboundView2;

    public MyBoxTopListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * imgPonta in slot 8 is cast to SimpleDraweeView, so that layout view must be of that type.
     */
    private MyBoxTopListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bits to 0x2 alone; with that bit set, executeBindings rereads the model
     * just as it does for 0x1.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true only for id 52, after storing the model; other ids change nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setListItemViewModel((jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListItemViewModel(@Nullable jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecUiModel ListItemViewModel) {
        this.mListItemViewModel = ListItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so setters running mid-pass trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecUiModel listItemViewModel = mListItemViewModel;
        int listItemViewModelHighBalanceVisibility = 0;
        java.lang.String listItemViewModelBarcodeNumber = null;
        java.lang.String listItemViewModelHighBalanceCaution = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the visibility at 0 (View.VISIBLE) and both strings null, so
                // the caution container shows with no text.
                if (listItemViewModel != null) {
                    // read listItemViewModel.highBalanceVisibility
                    listItemViewModelHighBalanceVisibility = listItemViewModel.getHighBalanceVisibility();
                    // read listItemViewModel.barcodeNumber
                    listItemViewModelBarcodeNumber = listItemViewModel.getBarcodeNumber();
                    // read listItemViewModel.highBalanceCaution
                    listItemViewModelHighBalanceCaution = listItemViewModel.getHighBalanceCaution();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The caution container's visibility and its text come from separate model values.
            this.rootLayout.setVisibility(listItemViewModelHighBalanceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listItemViewModelHighBalanceCaution);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, listItemViewModelBarcodeNumber);
        }
    }
    // bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
