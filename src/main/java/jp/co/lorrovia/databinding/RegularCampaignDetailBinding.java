/*
 * Binds a RegularCampaignState, and the listed item model it holds, to a campaign detail layout.
 * The constructor maps 17 slots, 0–9 from binding tags and 10–16 by resource id, clears the tags
 * and schedules a first pass. setRegularCampaignViewModel (or setVariable with id 52) sets bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the state and
 * its item under null checks and applies four visibilities and four texts. Every method that
 * touches dirtyFlags does so while synchronized on this.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegularCampaignDetailBinding extends RegularCampaignBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        // Slots 10–16. Of these, the constructor passes only the image and the two buttons (slots
        // 10, 15 and 16) to the parent.
        viewIds.put(jp.co.lorrovia.android.R.id.imgRegularCampaign, 10);
        viewIds.put(jp.co.lorrovia.android.R.id.anchorEntryClosedTag, 11);
        viewIds.put(jp.co.lorrovia.android.R.id.labelEntryPeriod, 12);
        viewIds.put(jp.co.lorrovia.android.R.id.separator, 13);
        viewIds.put(jp.co.lorrovia.android.R.id.labelCampaignSummarySection, 14);
        viewIds.put(jp.co.lorrovia.android.R.id.btnDetail, 15);
        viewIds.put(jp.co.lorrovia.android.R.id.btnFooter, 16);
    }

    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.view.View containerView;

    /**
     * Bit 0x1 means the state was replaced and bit 0x2 means a full invalidate. The field starts
     * at -1, but the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public RegularCampaignDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // 17 is one more than the highest slot, 16.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private RegularCampaignDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root,
                                         @NonNull Object[] bindings) {
        // The parent receives views from tagged slots 1–7 and id-mapped slots 10, 15 and 16, in
        // the parent's own parameter order.
        super(bindingComponent, root,
            (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[15],
            (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[16],
            (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[10],
            (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2],
            (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6],
            (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[5],
            (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7],
            (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[4]
        );
        this.roundedTagOne.setTag(null);
        this.roundedTagTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slots 8 and 9 are kept by this class rather than the parent, and both take the same
        // visibility value in executeBindings.
        this.containerView = (android.view.View) bindings[8];
        this.containerView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[9];
        this.frameContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        // Runs a first pass with a null state, so every visibility starts at 0 (View.VISIBLE)
        // until a state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 52, and any other id returns false. A non-null object that is
        // not a RegularCampaignState makes the cast throw.
        if (52 == variableId) {
            setRegularCampaignViewModel((jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void setRegularCampaignViewModel(@Nullable jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignState regularCampaignViewModel) {
        // The field is written before the bit, so a pass that sees 0x1 reads the new state.
        // notifyPropertyChanged(52) is called before the rebind is requested.
        this.regularCampaignViewModel = regularCampaignViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // Snapshot and clear happen together under the lock, so a state set during this pass
        // leaves bit 0x1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String regularCampaignViewModelItemCampaignTypeName = null;
        java.lang.String regularCampaignViewModelTitle = null;
        int regularCampaignViewModelItemClosedVisibility = 0;
        java.lang.String regularCampaignViewModelOrganizerName = null;
        jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignState regularCampaignViewModel = this.regularCampaignViewModel;
        int regularCampaignViewModelVisibilityContainer = 0;
        campaign.adapter.RegularCampaignUiModel regularCampaignViewModelItem = null;
        jp.co.lorrovia.presentation.view.TextUiModel regularCampaignViewModelItemRegularCampaign = null;
        int regularCampaignViewModelVisibilityRoundedTagOne = 0;
        int regularCampaignViewModelVisibilityRoundedTagTwo = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // The strings for textOne and textThree and the shared container visibility come
            // straight from the state. getListedUiModel supplies the item that is read below.
            if (regularCampaignViewModel != null) {
                // read regularCampaignViewModel.title
                regularCampaignViewModelTitle = regularCampaignViewModel.getDescription();
                // read regularCampaignViewModel.visibilityContainer
                regularCampaignViewModelVisibilityContainer = regularCampaignViewModel.getContentVisibility();
                // read regularCampaignViewModel.item
                regularCampaignViewModelItem = regularCampaignViewModel.getListedUiModel();
                // read regularCampaignViewModel.organizerName
                regularCampaignViewModelOrganizerName = regularCampaignViewModel.getNotice();
            }


            // The item is read only when the state provides one, so a null state or a null item
            // leaves every item value at its default. Example: a state whose getListedUiModel
            // returns null still sets textOne, textThree and both containers, while both tags and
            // rootLayout get visibility 0 and textTwo and textFour get null.
            if (regularCampaignViewModelItem != null) {
                // read regularCampaignViewModel.item.visibilityRoundedTagTwo
                regularCampaignViewModelVisibilityRoundedTagTwo = regularCampaignViewModelItem.getUnReadTagVisibility();
                // read regularCampaignViewModel.item.visibilityRoundedTagOne
                regularCampaignViewModelVisibilityRoundedTagOne = regularCampaignViewModelItem.getNewTagVisibility();
                // read regularCampaignViewModel.item.regularCampaign
                regularCampaignViewModelItemRegularCampaign = regularCampaignViewModelItem.getEntryPeriod();
                // read regularCampaignViewModel.item.campaignTypeName
                regularCampaignViewModelItemCampaignTypeName = regularCampaignViewModelItem.getName();
                // read regularCampaignViewModel.item.closedVisibility
                regularCampaignViewModelItemClosedVisibility = regularCampaignViewModelItem.getTagContainerVisibility();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.roundedTagOne.setVisibility(regularCampaignViewModelVisibilityRoundedTagOne);
            this.roundedTagTwo.setVisibility(regularCampaignViewModelVisibilityRoundedTagTwo);
            // containerView and frameContainer always receive the same value from
            // getContentVisibility.
            this.containerView.setVisibility(regularCampaignViewModelVisibilityContainer);
            this.frameContainer.setVisibility(regularCampaignViewModelVisibilityContainer);
            // rootLayout's visibility comes from the item's getTagContainerVisibility, not from
            // the state.
            this.rootLayout.setVisibility(regularCampaignViewModelItemClosedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, regularCampaignViewModelTitle);
                // textTwo is the only view given a text model rather than a String, so it goes
                // through bindText instead of TextViewBindingAdapter.
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textTwo, regularCampaignViewModelItemRegularCampaign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, regularCampaignViewModelOrganizerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, regularCampaignViewModelItemCampaignTypeName);
        }
    }
}
