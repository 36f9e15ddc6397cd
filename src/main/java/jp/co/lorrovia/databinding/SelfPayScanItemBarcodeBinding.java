/*
 * Keeps a cart scan screen in step with a view model that exposes four LiveData values: total
 * price, cash back amount, basket item list and a has-items flag. Each setter or LiveData change
 * ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and runs only the blocks whose mask matches. Each block fetches its LiveData again,
 * registers an observer on it and computes text, visibility or enabled state, and the results are
 * written to the views at the end. Local field ids 0 to 3 are the same numbers in
 * updateLiveDataRegistration and onFieldChange, and they match bits 0x1 to 0x8.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class SelfPayScanItemBarcodeBinding extends SelfPayScanItemBinding {

    /**
     * Maps ids of views that have no binding expression to slots in the array that mapBindings
     * fills; these are slots 7 to 13, past the bound views, and only slot 9 (btnAddItem) is passed
     * to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.labelBasketItems, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.btnAddItem, 9);
        sViewsWithIds.put(R.id.layoutTotalPrice, 10);
        sViewsWithIds.put(R.id.labelTotalPrice, 11);
        sViewsWithIds.put(R.id.labelTotalPriceTax, 12);
        sViewsWithIds.put(R.id.labelNoteMessage, 13);
    }

    /**
     * mapBindings walks the inflated tree into a 14-slot array (indexes 0 to 13), and slot 0 is
     * the root ConstraintLayout.
     */
    public SelfPayScanItemBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * The order of the super arguments decides which view goes into which superclass field, so a
     * slot index has to change together with the layout or a cast fails. The tags cleared below
     * were only needed by mapBindings to find the bound views.
     */
    private SelfPayScanItemBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[9]
            , (LDIButtonFooter) bindings[6]
            , (LDITextView) bindings[3]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (LDITextView) bindings[4]
            , (LDITextView) bindings[5]
            );
        this.footerButton.setTag(null);
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so that a lookup from the view returns it.
        setRootTag(root);
        // The initializer of mDirtyFlags has already run at this point, right after super
        // returned, so its all-ones start value is replaced here by the single full-invalidate bit
        // 0x20.
        invalidateAll();
    }

    /**
     * Sets the bits to exactly 0x20 rather than ORing. Every block mask in executeBindings (0x31,
     * 0x32, 0x34, 0x38) contains 0x20, so the next pass reads all four LiveData again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own bits; any nonzero value, including the lone 0x20 left by
     * invalidateAll, counts as pending until executeBindings clears it.
     */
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
     * Only variable id 23, the scan view model, is accepted. Any other id returns false and
     * changes nothing, and a value of the wrong type for id 23 throws ClassCastException at the
     * cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSelfPayScanItemBarcodeViewModel((SelfPayScanItemBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x10 is raised, so the pass that gets scheduled sees it. 0x10
     * is in all four masks, so a new model, or null, makes the pass fetch and register all four
     * LiveData again.
     */
    @Override
    public final void setSelfPayScanItemBarcodeViewModel(@Nullable SelfPayScanItemBarcodeViewModel ViewModel) {
        this.mSelfPayScanItemBarcodeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The local id is the one given to updateLiveDataRegistration for that LiveData: 0 total
     * price, 1 cash back, 2 basket items, 3 has-items. An unknown id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPrice((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelCashBackAmount((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelBasketItems((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelHasItems((LiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelTotalPrice(LiveData<?> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the cash-back block, which formats the amount for countText.
     */
    private boolean onChangeViewModelCashBackAmount(LiveData<?> ViewModelCashBackAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the pass check basket emptiness again, and that check sets the footer's
     * enabled state and the visibility of the content frame and the list.
     */
    private boolean onChangeViewModelBasketItems(LiveData<?> ViewModelBasketItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the block that shows or hides titleText and countText.
     */
    private boolean onChangeViewModelHasItems(LiveData<?> ViewModelHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed in one locked step, so a change that arrives during the pass
     * raises fresh bits and another pass instead of being cleared unseen.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextBindingAdaptersSetTextViewTexttotalPriceLd = null;
        // The model field is read once, so every block in this pass works from the same instance
        // even if the setter runs meanwhile.
        SelfPayScanItemBarcodeViewModel viewModel = mSelfPayScanItemBarcodeViewModel;
        Long viewModelTotalPriceLdValue = null;
        LiveData<?> viewModelTotalPriceLd = null;
        Long viewModelCashBackAmountLdValue = null;
        String androidTextBindingAdaptersSetTextViewTextcashBackAmountLd = null;
        int viewModelBasketItemsLdValueSize = 0;
        int viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutViewVISIBLEViewPresentationLawsonViewWidgetLDIFrameLayoutGONE = 0;
        LiveData<Boolean> viewModelHasItemsLd = null;
        boolean viewModelBasketItemsLdValueSizeInt0 = false;
        List<?> viewModelBasketItemsLdValue = null;
        int viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutGONEViewPresentationLawsonViewWidgetLDIFrameLayoutVISIBLE = 0;
        Boolean viewModelHasItemsLdValue = null;
        boolean viewModelHasItemsLdValueUnboxed = false;
        LiveData<?> viewModelBasketItemsLd = null;
        int viewModelHasItemsLdValueViewVISIBLEViewGONE = 0;
        LiveData<?> viewModelCashBackAmountLd = null;

        // 0x3f covers bits 0 to 5, every bit that the setters, change handlers and invalidateAll
        // can raise.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for a total-price change (0x1), a new model (0x10) or a full invalidate (0x20);
            // for example, a lone cash-back change (0x2) skips it.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.totalPrice
                    viewModelTotalPriceLd = null;
                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPriceLd = viewModel.getTotalPrice();
                    }
                    // Registers observer 0 on whatever the model now returns, or on null when
                    // there is no model, so later value changes come back through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelTotalPriceLd);


                    // With no model or no LiveData the value stays null and is still passed as the
                    // format argument.
                    if (viewModelTotalPriceLd != null) {
                        // read viewModel.totalPrice.getValue()
                        viewModelTotalPriceLdValue = (Long) viewModelTotalPriceLd.getValue();
                    }


                    // read @string/selfpay_cart_total_price_unit
                    androidTextBindingAdaptersSetTextViewTexttotalPriceLd = this.messageText.getResources().getString(R.string.selfpay_cart_total_price_unit, viewModelTotalPriceLdValue);
            }
            // Masks 0x2, 0x10 and 0x20; the string formatted here goes to countText, not
            // messageText.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.cashBackAmount
                    viewModelCashBackAmountLd = null;
                    if (viewModel != null) {
                        // read viewModel.cashBackAmount
                        viewModelCashBackAmountLd = viewModel.getCashBackAmount();
                    }
                    // Observer 1 follows the cash-back LiveData, so its changes arrive as
                    // onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelCashBackAmountLd);


                    if (viewModelCashBackAmountLd != null) {
                        // read viewModel.cashBackAmount.getValue()
                        viewModelCashBackAmountLdValue = (Long) viewModelCashBackAmountLd.getValue();
                    }


                    // read @string/selfpay_cart_cash_back_amount
                    androidTextBindingAdaptersSetTextViewTextcashBackAmountLd = this.countText.getResources().getString(R.string.selfpay_cart_cash_back_amount, viewModelCashBackAmountLdValue);
            }
            // Masks 0x4, 0x10 and 0x20; one size test here drives three views below.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.basketItems
                    viewModelBasketItemsLd = null;
                    if (viewModel != null) {
                        // read viewModel.basketItems
                        viewModelBasketItemsLd = viewModel.getBasketItems();
                    }
                    // Observer 2 follows the basket list, so replacing the list value raises bit
                    // 0x4.
                    updateLiveDataRegistration(2, viewModelBasketItemsLd);


                    if (viewModelBasketItemsLd != null) {
                        // read viewModel.basketItems.getValue()
                        viewModelBasketItemsLdValue = (List<?>) viewModelBasketItemsLd.getValue();
                    }


                    // A null list leaves the size at 0, so a missing list and an empty list bind
                    // the same way.
                    if (viewModelBasketItemsLdValue != null) {
                        // read viewModel.basketItems.getValue().size()
                        viewModelBasketItemsLdValueSize = viewModelBasketItemsLdValue.size();
                    }


                    // read (viewModel.basketItems.getValue().size()) > (0)
                    viewModelBasketItemsLdValueSizeInt0 = (viewModelBasketItemsLdValueSize) > (0);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelBasketItemsLdValueSizeInt0) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.basketItems.getValue().size()) > (0) ? View.VISIBLE : View.GONE
                    viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutViewVISIBLEViewPresentationLawsonViewWidgetLDIFrameLayoutGONE = ((viewModelBasketItemsLdValueSizeInt0) ? (0x00000000) : (0x00000008));
                    // read (viewModel.basketItems.getValue().size()) <= (0) ? View.VISIBLE : View.GONE
                    viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutGONEViewPresentationLawsonViewWidgetLDIFrameLayoutVISIBLE = ((viewModelBasketItemsLdValueSizeInt0) ? (0x00000008) : (0x00000000));
            }
            // Masks 0x8, 0x10 and 0x20; the result is one visibility value shared by two views.
            if ((dirtyFlags & 0x38L) != 0) {


                    // read viewModel.hasItems
                    viewModelHasItemsLd = null;
                    if (viewModel != null) {
                        // read viewModel.hasItems
                        viewModelHasItemsLd = viewModel.getHasItems();
                    }
                    // Observer 3 follows the has-items LiveData, so its changes arrive as
                    // onFieldChange case 3.
                    updateLiveDataRegistration(3, viewModelHasItemsLd);


                    if (viewModelHasItemsLd != null) {
                        // read viewModel.hasItems.getValue()
                        viewModelHasItemsLdValue = viewModelHasItemsLd.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, whether the model, the LiveData
                    // or the value is missing, so title and count are hidden in that case.
                    viewModelHasItemsLdValueUnboxed = ViewDataBinding.safeUnbox(viewModelHasItemsLdValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasItemsLdValueUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.hasItems.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasItemsLdValueViewVISIBLEViewGONE = (viewModelHasItemsLdValueUnboxed)? View.VISIBLE: View.GONE;
            }
        }
        // Example: a basket of 3 items gives size > 0, so the footer button is enabled,
        // recyclerView gets VISIBLE (0) and contentFrame gets GONE (8); an empty or null list
        // reverses all three.
        if ((dirtyFlags & 0x34L) != 0) {

            this.footerButton.setEnabled(viewModelBasketItemsLdValueSizeInt0);
            this.contentFrame.setVisibility(viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutGONEViewPresentationLawsonViewWidgetLDIFrameLayoutVISIBLE);
            this.recyclerView.setVisibility(viewModelBasketItemsLdValueSizeInt0InViewPresentationLawsonViewWidgetLDIFrameLayoutViewVISIBLEViewPresentationLawsonViewWidgetLDIFrameLayoutGONE);
        }
        // countText takes its visibility from has-items but its text from the cash-back block, so
        // the two can be refreshed in different passes.
        if ((dirtyFlags & 0x38L) != 0) {

            this.titleText.setVisibility(viewModelHasItemsLdValueViewVISIBLEViewGONE);
            this.countText.setVisibility(viewModelHasItemsLdValueViewVISIBLEViewGONE);
        }
        // Text is written only when its own block ran in this pass, so the local string is never
        // its unset null by accident.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.countText, androidTextBindingAdaptersSetTextViewTextcashBackAmountLd);
        }
        // messageText shows the formatted total price and is touched only when bit 0x1, 0x10 or
        // 0x20 was set.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, androidTextBindingAdaptersSetTextViewTexttotalPriceLd);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTotalPrice()
        flag 1 (0x2L): viewModel.getCashBackAmount()
        flag 2 (0x4L): viewModel.getBasketItems()
        flag 3 (0x8L): viewModel.getHasItems()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getHasItems().getValue() is false
        flag 7 (0x80L): viewModel.getHasItems().getValue() is true
        flag 8 (0x100L): viewModel.getBasketItems().getValue().size() > 0 is false
        flag 9 (0x200L): viewModel.getBasketItems().getValue().size() > 0 is true
        flag 10 (0x400L): viewModel.getBasketItems().getValue().size() > 0 is false
        flag 11 (0x800L): viewModel.getBasketItems().getValue().size() > 0 is true
    flag mapping end*/
}
