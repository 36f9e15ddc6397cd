/*
 * Shows one coupon's barcode from a MyBoxBarcodeUiModel: barcode number, coupon name and limit
 * date as text, plus separate visibility values for the barcode card, the error card, the progress
 * bar and the reload frame. The constructor maps 15 slots into views, and setBarcodeViewModel
 * records the model and raises bit 0x1. When bit 0x1 or the full-rebind bit 0x2 is set,
 * executeBindings reads all eight model values and writes them in one pass. Which of these parts
 * shows is decided only by the model's visibility values.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyBoxBarcodeBinding extends BarcodeBinding{

    /**
     * Slots 9 to 14 belong to views that have ids only. imgBarcode at 13 is also passed to the
     * parent; the guidelines and the other entries are mapped without being passed on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.containerCouponDetail, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtTitlePeriod, 12);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgBarcode, 13);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgAlert, 14);
    }
    /**
     * The error-message text view in slot 6 has no field in the parent, so this class holds it
     * itself.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView mboundView6;

    public MyBoxBarcodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14, the highest being imgAlert.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, which only has its tag cleared. Slots 1 to 8 are the
     * bound views and slot 13 is the barcode image.
     */
    private MyBoxBarcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Assigned before invalidateAll schedules the first pass, which writes the error text to
        // this view.
        this.mboundView6 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x2 alone. Any 0x1 already set is dropped, with no effect, since
     * the 0x3 mask treats both bits alike.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass runs, and again after each model set.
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
     * Only id 52 is accepted. The object must be a MyBoxBarcodeUiModel or null, otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setBarcodeViewModel((jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBarcodeViewModel(@Nullable jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeUiModel BarcodeViewModel) {
        this.mBarcodeViewModel = BarcodeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 52 that setVariable matches.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered for this layout.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, so a model set during this pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeUiModel barcodeViewModel = mBarcodeViewModel;
        java.lang.String barcodeViewModelCouponName = null;
        jp.co.lorrovia.presentation.view.TextUiModel barcodeViewModelErrorMessageUiModel = null;
        int barcodeViewModelErrorVisibility = 0;
        java.lang.String barcodeViewModelBarcodeNumber = null;
        int barcodeViewModelProgressVisibility = 0;
        java.lang.String barcodeViewModelLimitedAt = null;
        int barcodeViewModelReloadButtonVisibility = 0;
        int barcodeViewModelBarcodeVisibility = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every String stays null and every visibility stays 0
                // (View.VISIBLE), so the barcode card, error card, progress bar and reload frame
                // are all visible at once.
                if (barcodeViewModel != null) {
                    // read barcodeViewModel.couponName
                    barcodeViewModelCouponName = barcodeViewModel.getCouponName();
                    // read barcodeViewModel.errorMessageUiModel
                    barcodeViewModelErrorMessageUiModel = barcodeViewModel.getErrorMessageUiModel();
                    // read barcodeViewModel.errorVisibility
                    barcodeViewModelErrorVisibility = barcodeViewModel.getErrorVisibility();
                    // read barcodeViewModel.barcodeNumber
                    barcodeViewModelBarcodeNumber = barcodeViewModel.getBarcodeNumber();
                    // read barcodeViewModel.progressVisibility
                    barcodeViewModelProgressVisibility = barcodeViewModel.getProgressVisibility();
                    // read barcodeViewModel.limitedAt
                    barcodeViewModelLimitedAt = barcodeViewModel.getLimitedAt();
                    // read barcodeViewModel.reloadButtonVisibility
                    barcodeViewModelReloadButtonVisibility = barcodeViewModel.getReloadButtonVisibility();
                    // read barcodeViewModel.barcodeVisibility
                    barcodeViewModelBarcodeVisibility = barcodeViewModel.getBarcodeVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cardOne follows barcodeVisibility and cardTwo follows errorVisibility. Nothing here
            // ties them together, so showing one and hiding the other is left to the model.
            this.cardOne.setVisibility(barcodeViewModelBarcodeVisibility);
            this.cardTwo.setVisibility(barcodeViewModelErrorVisibility);
            // The error text is a TextUiModel bound through its adapter, unlike the plain String
            // fields set below.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.mboundView6, barcodeViewModelErrorMessageUiModel);
            this.progressBar.setVisibility(barcodeViewModelProgressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, barcodeViewModelBarcodeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, barcodeViewModelCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, barcodeViewModelLimitedAt);
            this.frameLayout.setVisibility(barcodeViewModelReloadButtonVisibility);
        }
    }
    // bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
