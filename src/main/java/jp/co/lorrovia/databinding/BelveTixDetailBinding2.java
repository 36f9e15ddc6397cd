/*
 * Binds the ticket detail screen to a view model that exposes two LiveData values: a loading flag
 * and a UI model. setViewModel marks the view-model bit. executeBindings then fetches both
 * LiveData, registers them in observer slots 0 and 1, and reads their current values. Later
 * emissions come back through onFieldChange, which sets only the bit for that slot, so the next
 * pass rebinds either just the progress bar or just the UI-model views. The UI model supplies the
 * footer button, the visibility of the badge, the footer containers and the content layout, and
 * the text of six labels.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailUiModel;

/**
 * Binds BelveTixDetailViewModel to the detail layout. Dirty bits: 0x1 loadingView, 0x2 uiModel,
 * 0x4 viewModel, 0x8 rebind everything.
 */
public class BelveTixDetailBinding2 extends BelveTixDetailBinding {

    /**
     * Views that carry only a layout id, each with the bindings-array slot it fills. Slot 21 is
     * the highest, which is why mapBindings is asked for 22 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgKeyVisual, 13);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelGetStampDuration, 14);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelEventPeriod, 15);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelCurrentStampStock, 16);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelStampStockUnit, 17);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.separator, 18);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelCampaignSummary, 19);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnMyPage, 20);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnDetail, 21);
    }
    /**
     * Slot 11 has no superclass field, so it is held here. It always gets the same visibility as
     * mboundView9.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView11;
    @NonNull
    public final android.view.View mboundView9;

    public BelveTixDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private BelveTixDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's view type; if the layout and these casts disagree,
        // construction fails with ClassCastException.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[21]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[12]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[20]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[5]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[4]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[3]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
            );
        this.badge.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.rightButton.setTag(null);

        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which is in both the 0xd and 0xe masks, so the first pass reads both
        // LiveData and binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; because that bit is in every mask, all
                // views refresh.
                mDirtyFlags = 0x8L;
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
        // The view model is the only variable here. Any other id returns false and changes
        // nothing, and a value of another type throws ClassCastException.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel ViewModel) {
        // Bit 0x4 is in both 0xd and 0xe, so a new view model, or null, makes the next pass fetch
        // both LiveData again and re-point the observer slots. With null, both LiveData locals
        // stay null: the registrations receive null and every view gets its null or zero default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loadingView and 1
        // for uiModel. Returning true reports that a rebind is needed; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiModel((androidx.lifecycle.LiveData<BelveTixDetailUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingView, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1. Any other fieldId returns false and schedules nothing.
            case 0:
            {
                synchronized(this) {
                            mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }
    private boolean onChangeViewModelUiModel(androidx.lifecycle.LiveData<BelveTixDetailUiModel> ViewModelUiModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                            // Bit 0x2 alone matches 0xe but not 0xd, so a new UI model rebinds the
                            // button, the visibilities and the labels while the progress bar is
                            // left alone.
                            mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the bits in one locked step lets a LiveData emission during this
        // pass set its bit again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingValue = null;
        BelveTixDetailUiModel viewModelUiModelValue = null;
        int uiModelGetBadgeVisibility = 0;
        jp.co.lorrovia.presentation.view.ButtonUiModel uiModelGetBtnVisibility = null;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetExtraText = null;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetExLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingView = null;
        int uiModelGetContentVisibility = 0;
        int uiModelGetButtonVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetLabel = null;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetSpOnly = null;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetExLabelMypageUp = null;
        jp.co.lorrovia.presentation.view.TextUiModel uiModelGetExLabelBottom = null;
        androidx.lifecycle.LiveData<BelveTixDetailUiModel> viewModelUiModel = null;

        // 0xf is the union of all four bits. Each inner block re-reads only the LiveData whose own
        // bit, the view-model bit or the full bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingView
                    viewModelLoadingView = viewModel.getLoadingView();
                }
                // Called even when the view model is null, so slot 0 always follows whatever
                // loadingView now is, null included. Later emissions from that LiveData reach
                // onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelLoadingView);

                if (viewModelLoadingView != null) {
                    // read viewModel.loadingView.getValue()
                    viewModelLoadingValue = viewModelLoadingView.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }
                // Slot 1 tracks the UI-model LiveData in the same way that slot 0 tracks
                // loadingView.
                updateLiveDataRegistration(1, viewModelUiModel);

                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.getValue()
                    viewModelUiModelValue = viewModelUiModel.getValue();
                }

                // If there is no UI model value, every TextUiModel and the button model stay null
                // and every visibility stays 0 (View.VISIBLE). The badge, the footer containers
                // and the content layout are then shown, and null is handed to bindButton and
                // bindText.
                if (viewModelUiModelValue != null) {
                    // read viewModel.uiModel.getValue().stampStock
                    uiModelGetExtraText = viewModelUiModelValue.getStampStock();
                    // read viewModel.uiModel.getValue().newTagVisibility
                    uiModelGetBadgeVisibility = viewModelUiModelValue.getNewTagVisibility();
                    // read viewModel.uiModel.getValue().footerButton
                    uiModelGetBtnVisibility = viewModelUiModelValue.getFooterButton();
                    // read viewModel.uiModel.getValue().stampPeriod
                    uiModelGetLabel = viewModelUiModelValue.getStampPeriod();
                    // read viewModel.uiModel.getValue().footerButtonVisibility
                    uiModelGetButtonVisibility = viewModelUiModelValue.getFooterButtonVisibility();
                    // read viewModel.uiModel.getValue().tagContainerVisibility
                    uiModelGetContentVisibility = viewModelUiModelValue.getTagContainerVisibility();
                    uiModelGetExLabelMypageUp = viewModelUiModelValue.getTitle();
                    uiModelGetSpOnly = viewModelUiModelValue.getApplicationPeriod();
                    uiModelGetExLabel = viewModelUiModelValue.getExTextMypageUnder();
                    uiModelGetExLabelBottom = viewModelUiModelValue.getExTextMypageUp();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button content and all visibilities are applied together under 0xe. mboundView11
            // and mboundView9 both take footerButtonVisibility, so they always show or hide
            // together.
            jp.co.lorrovia.presentation.view.ButtonUiModel.ButtonUiModelBindingAdapters.bindButton(this.rightButton, uiModelGetBtnVisibility);
            this.badge.setVisibility(uiModelGetBadgeVisibility);
            this.mboundView11.setVisibility(uiModelGetButtonVisibility);
            this.mboundView9.setVisibility(uiModelGetButtonVisibility);
            this.contentLayout.setVisibility(uiModelGetContentVisibility);
            // The locals' names differ from the fields they hold. By field: label1 exTextMypageUp,
            // label2 stampPeriod, label3 applicationPeriod, label4 exTextMypageUnder, label5 title,
            // label6 stampStock.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label1, uiModelGetExLabelBottom);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label2, uiModelGetLabel);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label3, uiModelGetSpOnly);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label4, uiModelGetExLabel);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label5, uiModelGetExLabelMypageUp);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label6, uiModelGetExtraText);

        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The boxed Boolean is passed as it is, so a view model without a loading value, or a
            // LiveData holding none, gives bindLoading null.
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindLoading(this.progressBar, viewModelLoadingValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingView()
        flag 1 (0x2L): viewModel.getUiModel()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
