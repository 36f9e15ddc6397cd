/*
 * Binds a stamp-sheet layout to a MideTiaUiModel, covering ten stamp images, buttons, labels, a
 * badge and containers. setViewModel stores the model, sets dirty bit 0 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, calls ten getters on the model
 * once each, and pushes texts and visibilities to the views. invalidateAll sets bit 1 so the next
 * pass rebinds everything even when the model is unchanged, and every method touching mDirtyFlags
 * synchronizes on the binding.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class MideTiaSheetBindingImpl extends MideTiaBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 34 belong to views found by id; slots 1 to 11 are not in this map, and slot
        // 0 is the root, giving the 35 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutStampSheet, 12);
        sViewsWithIds.put(R.id.imgSheetNum, 13);
        sViewsWithIds.put(R.id.layoutStampSheetInner, 14);
        sViewsWithIds.put(R.id.imgStamp0, 15);
        sViewsWithIds.put(R.id.imgStamp1, 16);
        sViewsWithIds.put(R.id.imgStamp2, 17);
        sViewsWithIds.put(R.id.imgStamp3, 18);
        sViewsWithIds.put(R.id.imgStamp4, 19);
        sViewsWithIds.put(R.id.imgStamp5, 20);
        sViewsWithIds.put(R.id.imgStamp6, 21);
        sViewsWithIds.put(R.id.imgStamp7, 22);
        sViewsWithIds.put(R.id.imgStamp8, 23);
        sViewsWithIds.put(R.id.imgStamp9, 24);
        sViewsWithIds.put(R.id.layoutTop, 25);
        sViewsWithIds.put(R.id.labelGetStampPeriod, 26);
        sViewsWithIds.put(R.id.labelExchangeEndTime, 27);
        sViewsWithIds.put(R.id.labelStampCount, 28);
        sViewsWithIds.put(R.id.labelStampCountUnit, 29);
        sViewsWithIds.put(R.id.separator, 30);
        sViewsWithIds.put(R.id.labelCampaignSummarySection, 31);
        sViewsWithIds.put(R.id.btnCampaignDetail, 32);
        sViewsWithIds.put(R.id.txtNotification, 33);
        sViewsWithIds.put(R.id.btnFooter, 34);
    }
    // views
    @NonNull
    public final jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView labelExchangeEnd;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.FrameLayout stampSheetFrame;
    @NonNull
    public final jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView labelNotice;

    public MideTiaSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private MideTiaSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: the two buttons, the ten stamp
        // images in slots 15 to 24, then the badge, containers and labels. A type that differs
        // from the layout makes the cast throw ClassCastException.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[32]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[34]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[9]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[5]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
            );
        // Tags are cleared on the root and on every view that executeBindings writes to, which is
        // slots 0 to 11.
        this.badge.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These four views are not in the superclass, so the binding keeps its own fields for
        // them; executeBindings writes to all four.
        this.labelExchangeEnd = (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[1];
        this.labelExchangeEnd.setTag(null);
        this.separatorView = (android.view.View) bindings[10];
        this.separatorView.setTag(null);
        this.stampSheetFrame = (android.widget.FrameLayout) bindings[11];
        this.stampSheetFrame.setTag(null);
        this.labelNotice = (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[2];
        this.labelNotice.setTag(null);
        this.bottomContainer.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the rebind-all flag; it replaces the all-ones start value, and bit 0 is
                // set only by setViewModel.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the same id passed to notifyPropertyChanged in setViewModel. Any other id leaves
        // the binding unchanged and returns false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.midetia.MideTiaUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.midetia.MideTiaUiModel ViewModel) {
        // The model is stored before the flag is raised, so a pass started by the flag sees the
        // new model; null is accepted and makes executeBindings skip the getters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 54 changed, and the rebind
        // request then schedules executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed for field changes, so a value changed inside it reaches the
        // views only through setViewModel or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setViewModel during the view
            // updates raises a new bit and requests its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: visibilities of 0, which is View.VISIBLE,
        // and null texts and TextUiModels.
        int viewModelTagContainerVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelStampSheetNum = null;
        int viewModelNewTagVisibility = 0;
        int viewModelFooterButtonVisibility = 0;
        java.lang.String viewModelStampCopyright = null;
        java.lang.String viewModelKikakuName = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelCampaignPeriod = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelExchangeEndTime = null;
        java.lang.String viewModelGiftName = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelStampCount = null;

        jp.co.lorrovia.presentation.scenes.midetia.MideTiaUiModel viewModel = mViewModel;
        // Mask 0x3 covers bits 0 and 1, so either a new model or invalidateAll makes the getters
        // run; with flags of 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.exchangeEndTime
                    viewModelExchangeEndTime = viewModel.getExchangeEndTime();
                    // read viewModel.tagContainerVisibility
                    viewModelTagContainerVisibility = viewModel.getTagContainerVisibility();
                    // read viewModel.stampSheetNum
                    viewModelStampSheetNum = viewModel.getStampSheetNum();
                    // read viewModel.newTagVisibility
                    viewModelNewTagVisibility = viewModel.getNewTagVisibility();
                    // read viewModel.footerButtonVisibility
                    viewModelFooterButtonVisibility = viewModel.getFooterButtonVisibility();
                    // read viewModel.stampCopyright
                    viewModelStampCopyright = viewModel.getStampCopyright();
                    // read viewModel.kikakuName
                    viewModelKikakuName = viewModel.getKikakuName();
                    // read viewModel.campaignPeriod
                    viewModelCampaignPeriod = viewModel.getCampaignPeriod();
                    // read viewModel.giftName
                    viewModelGiftName = viewModel.getGiftName();
                    // read viewModel.stampCount
                    viewModelStampCount = viewModel.getStampCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes the value passed to it here, whatever its name: labelExchangeEnd
            // shows stampSheetNum, and separatorView and stampSheetFrame both use
            // footerButtonVisibility, so they show and hide together.
            this.badge.setVisibility(viewModelNewTagVisibility);
            // TextUiModel values go through TextUiModelBindingAdapters.bindText, while plain
            // Strings go through TextViewBindingAdapter.setText.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.labelExchangeEnd, viewModelStampSheetNum);
            this.separatorView.setVisibility(viewModelFooterButtonVisibility);
            this.stampSheetFrame.setVisibility(viewModelFooterButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNotice, viewModelStampCopyright);
            // bottomContainer follows tagContainerVisibility while the badge follows
            // newTagVisibility, so the two can be shown or hidden separately.
            this.bottomContainer.setVisibility(viewModelTagContainerVisibility);
            // label1 to label5 receive gift name, exchange end time, campaign period, kikakuName
            // and stamp count, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelGiftName);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label2, viewModelExchangeEndTime);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label3, viewModelCampaignPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelKikakuName);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.label5, viewModelStampCount);
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
