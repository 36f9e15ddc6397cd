/*
 * Binds a barcode scan screen to a SelfPayScanItemBarcodeViewModel and shows the basket list, a
 * web view, or both, depending on the size of the basketItems LiveData. setViewModel stores the
 * model and sets bit 1. executeBindings reads basketItems, registers it as observed field 0, and
 * sets the two visibilities. When that LiveData changes, onFieldChange routes to
 * onChangeViewModelBasketItems, which sets bit 0 so the next pass reads the new list.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class SelfPayScanItemBarcodeBindingImpl extends SelfPayScanItemBarcodeBinding2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids cover slots 3 to 7; slot 1, the item list, and slot 2, the web view, are not in this
        // map, and slot 0 is the root, giving 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxingBarcodeScanner, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.labelMessage, 5);
        sViewsWithIds.put(R.id.dummyBarcodeScanArea, 6);
        sViewsWithIds.put(R.id.btnBuy, 7);
    }

    public SelfPayScanItemBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SelfPayScanItemBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilledIconText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDIWebView) bindings[2]
            , (com.journeyapps.barcodescanner.CustomDecoratedBarcodeView) bindings[3]
            );
        // Tags are cleared only on slots 0 to 2: the root and the two views whose visibility is
        // bound.
        this.itemList.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the rebind-all flag; bits 0 and 1 come from the LiveData and from
                // setViewModel.
                mDirtyFlags = 0x4L;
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel ViewModel) {
        // The model is stored before bit 1 is set, so a pass triggered by the flag reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the basketItems LiveData registered in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBasketItems((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBasketItems(androidx.lifecycle.LiveData<?> ViewModelBasketItems, int fieldId) {
        // For field id 0 the list bit is set and true is returned, which tells the base binding to
        // schedule a rebind; other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel viewModel = mViewModel;
        java.util.List<?> viewModelBasketItemsGetValue = null;
        boolean viewModelBasketItemsGetValueInt2 = false;
        androidx.lifecycle.LiveData<?> viewModelBasketItems = null;
        boolean viewModelBasketItemsGetValueInt3 = false;
        int viewModelBasketItemsGetValueSizeInt = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.basketItems
                    viewModelBasketItems = viewModel.getBasketItems();
                }
            // Runs on every pass so that field 0 follows whichever LiveData the current model
            // returns, or none when the model is null.
            updateLiveDataRegistration(0, viewModelBasketItems);

            if (viewModelBasketItems != null) {
                // read viewModel.basketItems.getValue()
                viewModelBasketItemsGetValue = (java.util.List<?>) viewModelBasketItems.getValue();
            }

            // A null model, a null LiveData or a null value all leave the size at 0, the same as
            // an empty list.
            if (viewModelBasketItemsGetValue != null) {
                // read viewModel.basketItems.getValue().size()
                viewModelBasketItemsGetValueSizeInt = viewModelBasketItemsGetValue.size();
            }

            // read viewModel.basketItems.getValue().size() >= 0
            viewModelBasketItemsGetValueInt2 = (viewModelBasketItemsGetValueSizeInt) >= (0);
                // read viewModel.basketItems.getValue().size() == 0
                viewModelBasketItemsGetValueInt3 = (viewModelBasketItemsGetValueSizeInt) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBasketItemsGetValueInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBasketItemsGetValueInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked example: an empty or missing list gives size 0, so both checks hold and both
            // views are VISIBLE. A list of 3 items makes only the item list VISIBLE and sets the
            // web view to GONE. Since size is never negative, the item list is VISIBLE on every
            // pass.
            this.itemList.setVisibility(((viewModelBasketItemsGetValueInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.webView.setVisibility(((viewModelBasketItemsGetValueInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag: bit 0 viewModel.basketItems, bit 1 viewModel, bit 2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
