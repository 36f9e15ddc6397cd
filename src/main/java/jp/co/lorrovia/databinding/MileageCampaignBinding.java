/*
 * Fills a mileage campaign detail layout from a MileageCampaignDetailUiModel and the listed
 * campaign model it holds. The values cover tag visibilities, entry and application periods, name,
 * description, notice, stamps and a footer button. The model is set through setViewModel and is
 * not observed: replacing it sets bit 0x1, and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings reads the detail model, then its listed model, and passes each value to a view
 * setter or to the ButtonUiModel and TextUiModel binding adapters. Changes made to the model's own
 * fields appear only after setViewModel or invalidateAll is called again.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignDetailUiModel;
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel;
import jp.co.lorrovia.presentation.view.ButtonUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class MileageCampaignBinding extends MileageBinding2 {

    /**
     * Maps view ids to slots 16 to 26 of the 27-slot bindings array; slots 0 to 15 are the root
     * and the views found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgMileageCampaign, 16);
        sViewsWithIds.put(R.id.anchorNoEntryTag, 17);
        sViewsWithIds.put(R.id.anchorEntryClosedTag, 18);
        sViewsWithIds.put(R.id.anchorApplicationClosedTag, 19);
        sViewsWithIds.put(R.id.labelEntryPeriod, 20);
        sViewsWithIds.put(R.id.labelApplicationPeriod, 21);
        sViewsWithIds.put(R.id.labelStamps, 22);
        sViewsWithIds.put(R.id.labelStampUnit, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.labelMileageCampaignSummarySection, 25);
        sViewsWithIds.put(R.id.btnMileageCampaignDetail, 26);
    }
    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full rebind; executeBindings tests
     * both through the 0x3 mask. It starts with all bits set until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Group whose visibility follows the detail model's stamps visibility.
     */
    @NonNull
    public final Group mboundView11;
    /**
     * View that is shown or hidden together with the footer button.
     */
    @NonNull
    public final View mboundView13;
    /**
     * Container that takes the same footer button visibility as mboundView13, so the two always
     * switch together.
     */
    @NonNull
    public final FrameLayout mboundView14;

    public MileageCampaignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 27 slots; any view index used below must stay under that size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private MileageCampaignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the parent in slot order; slot 26 (the detail button) and slot 16
        // (the image) come from the id map rather than from tags. A cast throws ClassCastException
        // if the layout puts a different view type in a slot.
        super(bindingComponent, root, (LDIButtonFilled) bindings[15], (LDIButtonLiner) bindings[26], (LDIImageView) bindings[16], (LDIRoundedM) bindings[4], (LDIRoundedM) bindings[3], (LDIRoundedM) bindings[5], (LDIRectangleM) bindings[2], (ConstraintLayout) bindings[1],
                (FallbackLineSpacingNoneTextView) bindings[8], (FallbackLineSpacingNoneTextView) bindings[7],
                (FallbackLineSpacingNoneTextView) bindings[11], (FallbackLineSpacingNoneTextView) bindings[6],
                (FallbackLineSpacingNoneTextView) bindings[12], (FallbackLineSpacingNoneTextView) bindings[9]);
        final Space anchorApplicationClosedTag = (Space) bindings[19];
        final Space anchorEntryClosedTag = (Space) bindings[18];
        final Space anchorNoEntryTag = (Space) bindings[17];
        final LDIButtonFilled buttonFilled = (LDIButtonFilled) bindings[15];
        final LDIButtonLiner buttonLiner = (LDIButtonLiner) bindings[26];
        final LDIImageView imgMileageCampaign = (LDIImageView) bindings[16];
        final LDIRoundedM roundedApplicationClosed = (LDIRoundedM) bindings[4];
        final FallbackLineSpacingNoneTextView labelApplicationPeriod = (FallbackLineSpacingNoneTextView) bindings[21];
        final LDIRoundedM roundedEntryClosed = (LDIRoundedM) bindings[3];
        final FallbackLineSpacingNoneTextView labelEntryPeriod = (FallbackLineSpacingNoneTextView) bindings[20];
        final FallbackLineSpacingNoneTextView labelMileageCampaignSummarySection = (FallbackLineSpacingNoneTextView) bindings[25];
        final LDIRoundedM roundedNew = (LDIRoundedM) bindings[5];
        final LDIRectangleM rectangleRequired = (LDIRectangleM) bindings[2];
        final FallbackLineSpacingNoneTextView labelStampUnit = (FallbackLineSpacingNoneTextView) bindings[23];
        final FallbackLineSpacingNoneTextView labelStamps = (FallbackLineSpacingNoneTextView) bindings[22];
        final View separator = (View) bindings[24];
        // Clears the binding tags on every view that executeBindings writes to, and on the root.
        MileageCampaignBinding.this.filledButton.setTag(null);
        MileageCampaignBinding.this.roundedLabelFirst.setTag(null);
        MileageCampaignBinding.this.roundedLabelSecond.setTag(null);
        MileageCampaignBinding.this.roundedLabelThird.setTag(null);
        MileageCampaignBinding.this.rectangleLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The Group comes from slot 10 even though the field is named mboundView11.
        this.mboundView11 = (Group) bindings[10];
        this.mboundView11.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        MileageCampaignBinding.this.rootLayout.setTag(null);
        MileageCampaignBinding.this.titleText.setTag(null);
        MileageCampaignBinding.this.subtitleText.setTag(null);
        MileageCampaignBinding.this.priceText.setTag(null);
        MileageCampaignBinding.this.noteText.setTag(null);
        MileageCampaignBinding.this.dateText.setTag(null);
        MileageCampaignBinding.this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which the 0x3 mask in executeBindings picks
                // up.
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
        // 54 is this binding's variable id for the view model; other ids return false.
        if (54 == variableId) {
            setViewModel((MileageCampaignDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MileageCampaignDetailUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced; no listener is attached, because the model is only
            // read when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 54 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change made during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNotice = null;
        String viewModelDescription = null;
        // The int visibilities default to 0, which is View.VISIBLE, so with a null view model
        // every tagged view is shown and the texts and button model are null.
        int viewModelFooterButtonVisibility = 0;
        MileageCampaignDetailUiModel viewModel = mViewModel;
        ButtonUiModel viewModelFooterButton = null;
        String mileageCampaignUiModelName = null;
        int mileageCampaignUiModelEntryRequiredVisibility = 0;
        TextUiModel viewModelStamps = null;
        int mileageCampaignUiModelTagContainerVisibility = 0;
        int viewModelStampsVisibility = 0;
        int mileageCampaignUiModelApplicationClosedTagVisibility = 0;
        MileageCampaignUiModel mileageCampaignDetailUiModelListedModel = null;
        int mileageCampaignUiModelEntryClosedTagVisibility = 0;
        TextUiModel mileageCampaignUiModelEntryPeriod = null;
        TextUiModel mileageCampaignUiModelApplicationPeriod = null;
        int mileageCampaignUiModelNewTagVisibility = 0;

        // Either bit causes a full re-read; for example, a new view model gives 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, every local keeps its default, including a null listed
                // model.
                if (viewModel != null) {
                    // read viewModel.notice
                    viewModelNotice = viewModel.getNotice();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.footerButtonVisibility
                    viewModelFooterButtonVisibility = viewModel.getFooterButtonVisibility();
                    // read viewModel.footerButton
                    viewModelFooterButton = viewModel.getFooterButton();
                    // read viewModel.stamps
                    viewModelStamps = viewModel.getStamps();
                    // read viewModel.stampsVisibility
                    viewModelStampsVisibility = viewModel.getStampsVisibility();
                    // read viewModel.listedModel
                    mileageCampaignDetailUiModelListedModel = viewModel.getListedUiModel();
                }


                // The listed model supplies the tags, periods and name; if it is null those
                // visibilities stay 0 (visible) and those texts stay null, while the detail
                // model's own values are still applied.
                if (mileageCampaignDetailUiModelListedModel != null) {
                    // read viewModel.listedModel.newTagVisibility
                    mileageCampaignUiModelNewTagVisibility = mileageCampaignDetailUiModelListedModel.getNewTagVisibility();
                    // read viewModel.listedModel.entryRequiredVisibility
                    mileageCampaignUiModelEntryRequiredVisibility = mileageCampaignDetailUiModelListedModel.getEntryRequiredVisibility();
                    // read viewModel.listedModel.entryClosedTagVisibility
                    mileageCampaignUiModelEntryClosedTagVisibility = mileageCampaignDetailUiModelListedModel.getEntryClosedTagVisibility();
                    // read viewModel.listedModel.entryPeriod
                    mileageCampaignUiModelEntryPeriod = mileageCampaignDetailUiModelListedModel.getEntryPeriod();
                    // read viewModel.listedModel.applicationClosedTagVisibility
                    mileageCampaignUiModelApplicationClosedTagVisibility = mileageCampaignDetailUiModelListedModel.getApplicationClosedTagVisibility();
                    // read viewModel.listedModel.name
                    mileageCampaignUiModelName = mileageCampaignDetailUiModelListedModel.getName();
                    // read viewModel.listedModel.applicationPeriod
                    mileageCampaignUiModelApplicationPeriod = mileageCampaignDetailUiModelListedModel.getApplicationPeriod();
                    // read viewModel.listedModel.tagContainerVisibility
                    mileageCampaignUiModelTagContainerVisibility = mileageCampaignDetailUiModelListedModel.getTagContainerVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes every value in one pass, changed or not; each setter targets a different
            // view, so the order of the calls has no effect.
            ButtonUiModel.ButtonUiModelBindingAdapters.bindButton(this.filledButton, viewModelFooterButton);
            this.roundedLabelFirst.setVisibility(mileageCampaignUiModelApplicationClosedTagVisibility);
            this.roundedLabelSecond.setVisibility(mileageCampaignUiModelEntryClosedTagVisibility);
            this.roundedLabelThird.setVisibility(mileageCampaignUiModelNewTagVisibility);
            this.rectangleLabel.setVisibility(mileageCampaignUiModelEntryRequiredVisibility);
            // The stamps visibility drives the group from slot 10, while the stamps text goes to
            // detailText further down.
            this.mboundView11.setVisibility(viewModelStampsVisibility);
            // Both footer containers receive the same value, so they always show and hide
            // together.
            this.mboundView13.setVisibility(viewModelFooterButtonVisibility);
            this.mboundView14.setVisibility(viewModelFooterButtonVisibility);
            this.rootLayout.setVisibility(mileageCampaignUiModelTagContainerVisibility);
            // The period values are TextUiModel objects and go through the TextUiModel adapter;
            // plain strings go through TextViewBindingAdapter.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.titleText, mileageCampaignUiModelApplicationPeriod);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.subtitleText, mileageCampaignUiModelEntryPeriod);
            TextViewBindingAdapter.setText(this.priceText, viewModelDescription);
            TextViewBindingAdapter.setText(this.dateText, mileageCampaignUiModelName);
            TextViewBindingAdapter.setText(this.noteText, viewModelNotice);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.detailText, viewModelStamps);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
