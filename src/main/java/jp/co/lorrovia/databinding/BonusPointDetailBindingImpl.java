/*
 * Binds a bonus-point detail screen to a BonusPointDetailViewModel that exposes two LiveData
 * sources: a UI model and a loading flag. The constructor maps the inflated layout into a 26-slot
 * array and hands the views to the superclass. It then clears their tags and invalidates
 * everything, so the first pass binds every view. setViewModel and the two LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then re-reads just
 * the sources whose bits are set and pushes text, visibility and button state to the views. The
 * progress bar follows the loading flag alone; every other view follows the UI model.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailUiModel;
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel;
import jp.co.lorrovia.presentation.view.ButtonUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import tags.CardItemModel;

public class BonusPointDetailBindingImpl extends BonusPointDetailBinding2  {

    /**
     * Maps ids of views that have no binding expression to their slots, 17 to 25, so mapBindings
     * can find them by id; slots 0 to 16 hold the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgKeyVisual, 17);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNoEntryTag, 18);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorEntryClosedTag, 19);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNewTag, 20);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelDuration, 21);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.separator, 22);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelGroupHeader, 23);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.containerProducts, 24);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.coordinatorLayout, 25);
    }
    /**
     * Slot 13 has no id of its own; its visibility is driven by the single-entry button
     * visibility, the same value that drives frameLayout.
     */
    @NonNull
    public final View mboundView13;

    public BonusPointDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 covers slots 0 through 25, the highest slot used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private BonusPointDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDIButtonFilled) bindings[16]
            , (LinearLayout) bindings[24]
            , (CoordinatorLayout) bindings[25]
            , (FrameLayout) bindings[15]
            , (LDIImageView) bindings[17]
            , (LDIRoundedM) bindings[3]
            , (FallbackLineSpacingNoneTextView) bindings[23]
            , (LDIRoundedM) bindings[5]
            , (LDIRoundedM) bindings[4]
            , (LDIRectangleM) bindings[2]
            , (FallbackLineSpacingNoneTextView) bindings[9]
            , (ContentLoadingProgressBar) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (FallbackLineSpacingNoneTextView) bindings[11]
            , (FallbackLineSpacingNoneTextView) bindings[10]
            , (FallbackLineSpacingNoneTextView) bindings[7]
            , (FallbackLineSpacingNoneTextView) bindings[12]
            , (FallbackLineSpacingNoneTextView) bindings[8]
            , (FallbackLineSpacingNoneTextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves the views' tags
        // free; the id-mapped views from slots 17 to 25 are not cleared here.
        this.confirmButton.setTag(null);
        this.frameLayout.setTag(null);
        this.roundedTagOne.setTag(null);
        this.roundedTagTwo.setTag(null);
        this.roundedTagThree.setTag(null);
        this.rectangleTag.setTag(null);
        this.balanceText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.expiryText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.noticeText.setTag(null);
        this.pointsText.setTag(null);
        this.footerText.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // Invalidating last means the first executeBindings evaluates every expression, after all
        // view fields are assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and it lies inside every mask executeBindings
                // tests: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so both the UI model and loading
                // branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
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
        // Id 54 is the one passed to notifyPropertyChanged in setViewModel; any other id returns
        // false to tell the caller this binding has no such variable.
        if (54 == variableId) {
            setViewModel((BonusPointDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BonusPointDetailViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model. Bit 0x4 falls in both 0xd and 0xe, so both LiveData registrations are redone
        // against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the UI model LiveData and 1 is the loading LiveData, matching the ids
        // passed to updateLiveDataRegistration in executeBindings; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiModel((LiveData<BonusPointDetailUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiModel(LiveData<BonusPointDetailUiModel> ViewModelUiModel, int fieldId) {
        // Only field id 0, a change of the whole value, marks the UI model dirty; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUiModelTagContainerVisibility = 0;
        int viewModelUiModelSingleEntryButtonVisibility = 0;
        String viewModelUiModelDetailExplain = null;
        Boolean viewModelLoadingValue = null;
        String viewModelUiModelDurationText = null;
        String viewModelUiModelSentence = null;
        BonusPointDetailViewModel viewModel = mViewModel;
        ButtonUiModel viewModelUiModelFooterButton = null;
        BonusPointDetailUiModel viewModelUiModelValue = null;
        LiveData<Boolean> viewModelLoading = null;
        TextUiModel viewModelUiModelPointText = null;
        LiveData<BonusPointDetailUiModel> viewModelUiModel = null;
        String viewModelUiModelDetailHeadline = null;
        int viewModelPointVisibility = 0;
        CardItemModel viewModelUiModelTagUiModel = null;
        String viewModelUiModelNotice = null;
        int publishedDayVisibility = 0;
        int publishedPointVisibility = 0;
        int publishedReleaseCouponVisibility = 0;
        int labelVisibility = 0;

        // 0xf is any of the four bits; with no bit set, both reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bit 0 (the UI model changed), bit 2 (the view model was replaced) and bit
            // 3 (invalidate all). A loading-only change, dirty = 0x2, gives 0x2 & 0xd = 0, so the
            // UI model is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelUiModel = viewModel.getUiModel();
                }
                // Registration runs before the null checks, so slot 0 always tracks the current
                // LiveData, which may be null when there is no view model.
                updateLiveDataRegistration(0, viewModelUiModel);

                if (viewModelUiModel != null) {
                    viewModelUiModelValue = viewModelUiModel.getValue();
                }

                // If the view model, its LiveData or the current value is null, every field keeps
                // its default: null text and visibility 0, which is View.VISIBLE, so the views
                // show with empty text.
                if (viewModelUiModelValue != null) {
                    viewModelUiModelDetailHeadline = viewModelUiModelValue.getDetailHeadline();
                    viewModelUiModelFooterButton = viewModelUiModelValue.getFooterButton();
                    viewModelUiModelPointText = viewModelUiModelValue.getPointText();
                    viewModelUiModelTagUiModel = viewModelUiModelValue.getTagUiModel();
                    viewModelUiModelNotice = viewModelUiModelValue.getNotice();
                    viewModelUiModelTagContainerVisibility = viewModelUiModelValue.getTagContainerVisibility();
                    viewModelUiModelDetailExplain = viewModelUiModelValue.getDetailExplain();
                    viewModelPointVisibility = viewModelUiModelValue.getPointVisibility();
                    viewModelUiModelDurationText = viewModelUiModelValue.getDurationText();
                    viewModelUiModelSingleEntryButtonVisibility = viewModelUiModelValue.getSingleEntryButtonVisibility();
                    viewModelUiModelSentence = viewModelUiModelValue.getSentence();
                }

                // A null tag model leaves all four tag visibilities at 0, so every tag stays
                // visible.
                if (viewModelUiModelTagUiModel != null) {
                    publishedReleaseCouponVisibility = viewModelUiModelTagUiModel.publishedReleaseCouponVisibility;
                    labelVisibility = viewModelUiModelTagUiModel.labelVisibility;
                    publishedPointVisibility = viewModelUiModelTagUiModel.publishedPointVisibility;
                    publishedDayVisibility = viewModelUiModelTagUiModel.publishedDayVisibility;
                }
            }
            // 0xe covers bit 1 (loading changed), bit 2 and bit 3, so a UI-model-only change (0x1)
            // skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
            }
        }
        // Views are written under the same mask used to read the UI model, so they change only
        // when fresh values were read.
        if ((dirtyFlags & 0xdL) != 0) {
            ButtonUiModel.ButtonUiModelBindingAdapters.bindButton(this.confirmButton, viewModelUiModelFooterButton);
            // frameLayout and mboundView13 take the same visibility value, so they always show or
            // hide together.
            this.frameLayout.setVisibility(viewModelUiModelSingleEntryButtonVisibility);
            this.roundedTagOne.setVisibility(publishedDayVisibility);
            this.roundedTagTwo.setVisibility(publishedPointVisibility);
            this.roundedTagThree.setVisibility(publishedReleaseCouponVisibility);
            this.rectangleTag.setVisibility(labelVisibility);
            // pointVisibility is shared by balanceText and pointsText, so the two always show
            // or hide together.
            this.balanceText.setVisibility(viewModelPointVisibility);
            this.mboundView13.setVisibility(viewModelUiModelSingleEntryButtonVisibility);
            this.rootLayout.setVisibility(viewModelUiModelTagContainerVisibility);
            TextViewBindingAdapter.setText(this.expiryText, viewModelUiModelDetailExplain);
            TextViewBindingAdapter.setText(this.titleText, viewModelUiModelDetailHeadline);
            TextViewBindingAdapter.setText(this.dateText, viewModelUiModelDurationText);
            TextViewBindingAdapter.setText(this.noticeText, viewModelUiModelNotice);
            // The point text goes through the TextUiModel adapter rather than a plain string; its
            // visibility is set separately, just below.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.pointsText, viewModelUiModelPointText);
            this.pointsText.setVisibility(viewModelPointVisibility);
            TextViewBindingAdapter.setText(this.footerText, viewModelUiModelSentence);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The value passed may be null when there is no view model, no loading LiveData, or
            // the LiveData holds no value yet.
            ViewBindingAdapters.bindLoading(this.progressBar, viewModelLoadingValue);
        }
    }
    // dirty flag: bit 0 uiModel, bit 1 loading, bit 2 viewModel, bit 3 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
