/*
 * Connects a barcode screen's layout to its view model, driving the visibility of the loading
 * indicator, button area and content list, and a balance banner, from four LiveData fields.
 * Setting the view model or any watched LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits. For each section whose mask overlaps them, it
 * reads the current values and applies them to views. The constructor finds the views once, and
 * invalidateAll forces the first full pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerUiModel;
import app.ui.binding.BindingAdapters;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class BatchDisplayBarcodeBinding extends BatchBarcodeBinding  {

    /**
     * Maps layout ids to slots 12 to 18 of the bindings array; these views carry ids but no
     * binding expressions, so they are looked up by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags: 0x1 loading progress, 0x2 button, 0x4 banner, 0x8 content visibility, 0x10 view model, 0x20 all
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LDITextView textBalanceAmount;

    static {
        sViewsWithIds.put(R.id.bottomButtonView, 12);
        sViewsWithIds.put(R.id.iconBarcode, 13);
        sViewsWithIds.put(R.id.layoutPayment, 14);
        sViewsWithIds.put(R.id.guidelineStart, 15);
        sViewsWithIds.put(R.id.layoutBalance, 16);
        sViewsWithIds.put(R.id.labelBalance, 17);
        sViewsWithIds.put(R.id.barrierTxtBalance, 18);
    }

    public BatchDisplayBarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 covers slots 0 to 18: the root, the tagged bound views and the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private BatchDisplayBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 are the bound views the superclass keeps as fields. The order of the casts
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 
            (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (LDIImageView) bindings[5]
            , (LDIImageView) bindings[9]
            , (LDITextView) bindings[8]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[1]
            , (LDITextView) bindings[6]
            , (LDITextView) bindings[7]
            );
        // These id-only views are only cast into locals and are not kept, since no binding
        // expression touches them.
        Barrier barrierTxtBalance = (Barrier) bindings[18];
        FrameLayout bottomButtonView = (FrameLayout) bindings[12];
        Guideline guidelineStart = (Guideline) bindings[15];
        LDIImageView iconBarcode = (LDIImageView) bindings[13];
        LDITextView labelBalance = (LDITextView) bindings[17];
        LinearLayout layoutBalance = (LinearLayout) bindings[16];
        LinearLayout layoutPayment = (LinearLayout) bindings[14];
        // Clears the tag on each bound view once it has been located, so that the layout's binding
        // tags do not stay on the views.
        this.layoutBanner.setTag(null);
        this.frameBanner.setTag(null);
        this.layoutButton.setTag(null);
        this.iconBanner.setTag(null);
        this.iconBannerDetail.setTag(null);
        this.textBanner.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Unlike the other bound views, textBalanceAmount is declared and assigned in this class
        // rather than passed to the superclass.
        this.textBalanceAmount = (LDITextView) bindings[3];
        this.textBalanceAmount.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.textMessage.setTag(null);
        this.textSubMessage.setTag(null);
        setRootTag(root);
        // Sets 0x20, which is part of every section mask in executeBindings, so the first pass
        // binds every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 alone already selects every section, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x20L;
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
        // Variable id 54 is the only one accepted. Any other id, or a value of another type passed
        // for 54, is not bound, and the method returns false for the former.
        if (54 == variableId) {
            setViewModel((BatchDisplayBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BatchDisplayBarcodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every section mask, so a new view model (or null) causes all four
            // LiveData fields to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values 0 to 3 match the slot numbers passed to
        // updateLiveDataRegistration in executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingProgressVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisibility((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBanner((MediatorLiveData<BannerUiModel>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingProgressVisibility(LiveData<Integer> ViewModelLoadingProgressVisibility, int fieldId) {
        // Only fieldId 0 marks the section dirty. Any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(LiveData<Integer> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanner(MediatorLiveData<BannerUiModel> ViewModelBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(LiveData<Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy and clears under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatchDisplayBarcodeViewModel viewModel = mViewModel;
        // These defaults stay in effect when the view model or a LiveData is null: visibilities 0,
        // texts null, clickable false, icon resource 0.
        int viewModelLoadingProgressVisibilityValue = 0;
        int viewModelButtonVisibilityValue = 0;
        int viewModelContentVisibilityValue = 0;
        TextUiModel viewModelBannerBalanceText = null;
        TextUiModel viewModelBannerMessageText = null;
        int viewModelBannerVisibility = 0;
        boolean viewModelBannerClickable = false;
        int viewModelBannerFrameVisibility = 0;
        int viewModelBannerIconVisibility = 0;
        int viewModelBannerIconRes = 0;
        int viewModelBannerDetailVisibility = 0;
        int viewModelBannerMessageVisibility = 0;
        int viewModelBannerSubMessageVisibility = 0;

        // 0x3f covers all six flag bits, so this outer check passes whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines this section's own bit 0x1 with the view-model bit 0x10 and the
            // full-refresh bit 0x20. For example, when only the banner changed (0x4), 0x4 & 0x31
            // is 0 and this section is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> viewModelLoadingProgressVisibility = null;
                if (viewModel != null) {
                    viewModelLoadingProgressVisibility = viewModel.loadingProgressVisibility;
                }
                // Called even when the LiveData is null, so the observer held in slot 0 always
                // follows the current view model's field.
                updateLiveDataRegistration(0, viewModelLoadingProgressVisibility);
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so the progress bar
                // shows until a value arrives.
                viewModelLoadingProgressVisibilityValue = ViewDataBinding.safeUnbox(viewModelLoadingProgressVisibility != null ? viewModelLoadingProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Integer> viewModelButtonVisibility = null;
                if (viewModel != null) {
                    viewModelButtonVisibility = viewModel.buttonVisibility;
                }
                updateLiveDataRegistration(1, viewModelButtonVisibility);
                viewModelButtonVisibilityValue = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? viewModelButtonVisibility.getValue() : null);
            }
            // 0x34 is the banner bit 0x4 plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<BannerUiModel> viewModelBanner = null;
                if (viewModel != null) {
                    viewModelBanner = viewModel.banner;
                }
                updateLiveDataRegistration(2, viewModelBanner);
                BannerUiModel viewModelBannerValue = null;
                if (viewModelBanner != null) {
                    viewModelBannerValue = viewModelBanner.getValue();
                }
                Integer viewModelBannerIconResValue = null;
                // With no banner value every banner field keeps its default: all parts visible,
                // not clickable, texts null and icon resource 0.
                if (viewModelBannerValue != null) {
                    viewModelBannerBalanceText = viewModelBannerValue.title;
                    viewModelBannerVisibility = viewModelBannerValue.rootVisibility;
                    viewModelBannerClickable = viewModelBannerValue.clickable;
                    viewModelBannerFrameVisibility = viewModelBannerValue.frameVisibility;
                    viewModelBannerMessageText = viewModelBannerValue.text;
                    viewModelBannerIconVisibility = viewModelBannerValue.imageOneVisibility;
                    viewModelBannerDetailVisibility = viewModelBannerValue.imageTwoVisibility;
                    viewModelBannerMessageVisibility = viewModelBannerValue.textTwoVisibility;
                    viewModelBannerSubMessageVisibility = viewModelBannerValue.textThreeVisibility;
                    viewModelBannerIconResValue = viewModelBannerValue.iconRes;
                }
                // The icon resource is boxed in BannerUiModel, so it is unboxed here with null
                // becoming 0.
                viewModelBannerIconRes = ViewDataBinding.safeUnbox(viewModelBannerIconResValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> viewModelContentVisibility = null;
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.contentVisibility;
                }
                updateLiveDataRegistration(3, viewModelContentVisibility);
                viewModelContentVisibilityValue = ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
        }
        // Each view update uses the same mask as the read above it, so a view is only written when
        // its values were freshly read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.layoutBanner.setClickable(viewModelBannerClickable);
            this.layoutBanner.setVisibility(viewModelBannerVisibility);
            this.frameBanner.setVisibility(viewModelBannerFrameVisibility);
            this.iconBanner.setVisibility(viewModelBannerIconVisibility);
            BindingAdapters.setSrcCompat(this.iconBanner, viewModelBannerIconRes);
            this.iconBannerDetail.setVisibility(viewModelBannerDetailVisibility);
            this.textBanner.setVisibility(viewModelBannerVisibility);
            // The banner's title is shown in textBalanceAmount, while its text goes to both
            // message views below.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textBalanceAmount, viewModelBannerBalanceText);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textMessage, viewModelBannerMessageText);
            this.textMessage.setVisibility(viewModelBannerMessageVisibility);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textSubMessage, viewModelBannerMessageText);
            this.textSubMessage.setVisibility(viewModelBannerSubMessageVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.layoutButton.setVisibility(viewModelButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.recyclerView.setVisibility(viewModelContentVisibilityValue);
        }
    }
}
