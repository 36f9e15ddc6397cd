/*
 * Binds a lottery campaign layout to a LotteryCampaignModel. The constructor resolves 22 view
 * slots and calls invalidateAll. setViewModel stores the model and marks bit 0. executeBindings
 * then copies visibilities and texts from the model and from its detail onto the views. Both
 * setViewModel and invalidateAll call requestRebind, and every read or write of dirtyFlags is done
 * under the instance lock.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;

public class LotteryCampaignDetailBinding extends LotteryBinding2 {

    /**
     * Maps view ids to slots in the bindings array that the constructor reads; only slots 13 to 21
     * are keyed here.
     */
    @Nullable
    public static final android.util.SparseIntArray campaignIdMap;
    // Bit 0: view model changed, bit 1: full rebind requested.
    public long dirtyFlags = -1;
    /**
     * Filled from slot 10 and assigned in the constructor because it is final; its visibility
     * always follows the model's frameVisibility, the same value the frame gets.
     */
    @NonNull
    public final android.view.View contentsBackground;

    static {
        campaignIdMap = new android.util.SparseIntArray();
        campaignIdMap.put(R.id.imgLotteryCampaign, 13);
        campaignIdMap.put(R.id.anchorNewTag, 14);
        campaignIdMap.put(R.id.labelStampEarningPeriod, 15);
        campaignIdMap.put(R.id.labelApplicationPeriod, 16);
        campaignIdMap.put(R.id.labelStamps, 17);
        campaignIdMap.put(R.id.labelStampUnit, 18);
        campaignIdMap.put(R.id.separator, 19);
        campaignIdMap.put(R.id.labelLotteryCampaignSummarySection, 20);
        campaignIdMap.put(R.id.btnLotteryCampaignDetail, 21);
    }


    public LotteryCampaignDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 22 given to mapBindings is the array length, and the private constructor reads every
        // index from 0 to 21, so adding a mapped view means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, campaignIdMap));
    }

    // The views are mapped before the base constructor runs.
    private LotteryCampaignDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast ties a slot to a view type, so a layout whose view at that slot has another
        // type fails here with ClassCastException; slot 0, the outer ConstraintLayout, is not
        // passed to the base.
        super(bindingComponent, root, (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[12]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[4]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[9]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[5]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7]);
        final Space anchorNewTag = (Space) bindings[14];
        final FallbackLineSpacingNoneTextView labelApplicationPeriod = (FallbackLineSpacingNoneTextView) bindings[16];
        final FallbackLineSpacingNoneTextView labelLotteryCampaignSummarySection = (FallbackLineSpacingNoneTextView) bindings[20];
        final FallbackLineSpacingNoneTextView labelStampEarningPeriod = (FallbackLineSpacingNoneTextView) bindings[15];
        final FallbackLineSpacingNoneTextView labelStampUnit = (FallbackLineSpacingNoneTextView) bindings[18];
        final FallbackLineSpacingNoneTextView labelStamps = (FallbackLineSpacingNoneTextView) bindings[17];
        final View separator = (View) bindings[19];
        // Tags are cleared on exactly the views written in executeBindings plus the outer layout;
        // the views reached through campaignIdMap keep theirs.
        this.buttonFilled.setTag(null);
        this.frame.setTag(null);
        this.tagFirst.setTag(null);
        this.tagSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentsBackground = (View) bindings[10];
        this.contentsBackground.setTag(null);
        this.root.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field set and pushes all values, even before any
        // view model has been given.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing the flags in one locked step means a setViewModel call that lands
        // during this pass sets bit 0 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults apply when the model or its detail is null: a visibility of 0 is
        // View.VISIBLE and texts stay null, so a null model shows frame, tags, background and root
        // and hands null to every text setter.
        java.lang.String viewModelPeriodText = null;
        java.lang.String viewModelStampsText = null;
        int viewModelRootVisibility = 0;
        java.lang.String detailThirdText = null;
        int viewModelFrameVisibility = 0;
        TextUiModel detailFifthText = null;
        TextUiModel detailFirstText = null;
        jp.co.lorrovia.presentation.view.ButtonUiModel viewModelButtonModel = null;
        int detailTagFirstVisibility = 0;
        TextUiModel detailSixthText = null;
        int detailTagSecondVisibility = 0;
        jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel viewModelDetail = null;
        // mViewModel is read once into a local, so one pass works on a single model even if
        // setViewModel swaps it meanwhile.
        jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignModel viewModel = mViewModel;

        // Either bit passes the 0x3 mask, for example 0x1 after setViewModel or 0x2 after
        // invalidateAll, and both cause a full read; with flags at 0 nothing is read or written.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelRootVisibility = viewModel.rootVisibility;
                viewModelPeriodText = viewModel.periodText;
                viewModelStampsText = viewModel.stampsText;
                viewModelFrameVisibility = viewModel.frameVisibility;
                viewModelButtonModel = viewModel.buttonModel;
                viewModelDetail = viewModel.detail;
            }
            // viewModelDetail stays null when viewModel is null, so this guard covers both a
            // missing model and a model without a detail.
            if (viewModelDetail != null) {
                detailFifthText = viewModelDetail.fifthText;
                detailTagFirstVisibility = viewModelDetail.tagFirstVisibility;
                detailFirstText = viewModelDetail.firstText;
                detailSixthText = viewModelDetail.sixthText;
                detailTagSecondVisibility = viewModelDetail.tagSecondVisibility;
                detailThirdText = viewModelDetail.thirdText;
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            jp.co.lorrovia.presentation.view.ButtonUiModel.ButtonUiModelBindingAdapters.bindButton(this.buttonFilled, viewModelButtonModel);
            // There is no per-field tracking, so every view below is rewritten on each pass that
            // has a bit set, even when its value has not changed.
            this.frame.setVisibility(viewModelFrameVisibility);
            this.tagFirst.setVisibility(detailTagFirstVisibility);
            this.tagSecond.setVisibility(detailTagSecondVisibility);
            this.contentsBackground.setVisibility(viewModelFrameVisibility);
            this.root.setVisibility(viewModelRootVisibility);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textFirst, detailFirstText);
            // periodText and stampsText are plain strings on the model itself, set through the
            // standard TextView adapter, while the TextUiModel texts come from the detail through
            // bindText.
            TextViewBindingAdapter.setText(this.textSecond, viewModelPeriodText);
            TextViewBindingAdapter.setText(this.textThird, detailThirdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, viewModelStampsText);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textFifth, detailFifthText);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textSixth, detailSixthText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing it also drops a pending bit 0; nothing is lost,
            // because any set bit makes executeBindings rebind everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever setViewModel or invalidateAll has set a bit and executeBindings has not
        // yet cleared it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 54 is handled and its value is cast to LotteryCampaignModel, so a value of
        // another type under that id throws ClassCastException; any other id changes nothing and
        // returns false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignModel ViewModel) {
        // The model is stored before bit 0 is set, so a pass that sees the bit also sees the new
        // model; notifyPropertyChanged reports the same id 54 that setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an already set model reach
        // the views only after setViewModel or invalidateAll.
        return false;
    }
}
