/*
 * Binds a HomeCampaignItemUiModel to a campaign card: four tag labels take their visibility from
 * the model, and the description takes the campaign name. setCampaign and invalidateAll raise bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * instance lock and writes the model's values into the views. The constructor ends with
 * invalidateAll, so the first pass binds even before a model is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class CampaignCardBinding extends CampaignBinding {

    /**
     * Maps the ids of views without a binding tag to slots 6 to 11 of the bindings array, after
     * the tagged slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailContainer, 6);
        sViewsWithIds.put(R.id.imgThumbnail, 7);
        sViewsWithIds.put(R.id.tagContainer, 8);
        sViewsWithIds.put(R.id.anchorNewTag, 9);
        sViewsWithIds.put(R.id.anchorUnreadTag, 10);
        sViewsWithIds.put(R.id.anchorEntryClosedTag, 11);
    }

    public CampaignCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private CampaignCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        // Each setTag(null) clears the tag that mapBindings read to place that view in the array.
        this.firstTag.setTag(null);
        this.secondTag.setTag(null);
        this.thirdTag.setTag(null);
        this.fourthTag.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.description.setTag(null);
        // setRootTag stores this binding on the root view before invalidateAll requests the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value is replaced by the
                // invalidation bit 0x2 alone.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every change, so only setCampaign and invalidateAll schedule a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the bound model variable
        if (52 == variableId) {
            setCampaign((jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCampaign(@Nullable jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignItemUiModel Campaign) {
        // The model is stored before bit 0x1 is raised under the lock, so a pass that sees the bit
        // also reads this model. Null is allowed.
        this.mCampaign = Campaign;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setCampaign during binding
            // raises a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignItemUiModel campaign = mCampaign;
        int campaignEntryClosedTagVisibility = 0;
        int campaignApplicationClosedTagVisibility = 0;
        int campaignUnReadTagVisibility = 0;
        int campaignNewTagVisibility = 0;
        java.lang.String campaignCampaignName = null;

        // Mask 0x3 matches either bit. With a null model each visibility stays 0, which is
        // View.VISIBLE, and the name stays null, so all four tags show.
        if ((dirtyFlags & 0x3L) != 0) {
            if (campaign != null) {
                // read campaign.entryClosedTagVisibility
                campaignEntryClosedTagVisibility = campaign.getEntryClosedTagVisibility();
                // read campaign.applicationClosedTagVisibility
                campaignApplicationClosedTagVisibility = campaign.getApplicationClosedTagVisibility();
                // read campaign.unReadTagVisibility
                campaignUnReadTagVisibility = campaign.getUnReadTagVisibility();
                // read campaign.newTagVisibility
                campaignNewTagVisibility = campaign.getNewTagVisibility();
                // read campaign.campaignName
                campaignCampaignName = campaign.getCampaignName();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // firstTag follows the application-closed value and secondTag the entry-closed value,
            // unlike the order of the reads.
            this.firstTag.setVisibility(campaignApplicationClosedTagVisibility);
            this.secondTag.setVisibility(campaignEntryClosedTagVisibility);
            this.thirdTag.setVisibility(campaignNewTagVisibility);
            this.fourthTag.setVisibility(campaignUnReadTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, campaignCampaignName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
