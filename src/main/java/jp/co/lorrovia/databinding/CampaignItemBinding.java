/*
 * Binds one StampUiModel item to a campaign card. setItem stores the item and marks it dirty, and
 * a later executeBindings pass copies the item's texts and visibilities onto the card's views.
 * mDirtyFlags is the state shared between the setters and that pass: bit 0x1 means the item
 * changed and bit 0x2 means a full refresh was requested, and each pass consumes all bits under
 * the object's lock. The constructor ends with invalidateAll so that the first pass binds
 * everything, even when no item has been set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class CampaignItemBinding extends ItemCardBinding {

    /**
     * Maps layout view ids to slots 9 to 16 of the array that mapBindings builds. Slots 0 to 8 are
     * not listed here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap =  new SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 9);
        viewIdMap.put(R.id.guidelineEnd, 10);
        viewIdMap.put(R.id.anchorNewTag, 11);
        viewIdMap.put(R.id.imgCampaignThumbnail, 12);
        viewIdMap.put(R.id.labelStampStockName, 13);
        viewIdMap.put(R.id.labelStampStockUnit, 14);
        viewIdMap.put(R.id.labelStampPeriod, 15);
        viewIdMap.put(R.id.labelTitlePeriod, 16);
    }

    public CampaignItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 17 slots, 0 to 16, in one pass over the view tree and hands the array to the
        // private constructor. The count must be larger than the highest slot index used, which is
        // 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    private CampaignItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Of the id-mapped slots, only slot 12 is passed on, as the image view. A cast throws
        // ClassCastException if the layout puts a different view type in a slot.
        super(bindingComponent, root
                , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[12]
                , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
                , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[4]
                , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
                , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7]
                , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
                );
        // Clears the tags on the bound views. setRootTag then stores this binding on the root so
        // the binding can be found from that view.
        this.card.setTag(null);
        this.container.setTag(null);
        this.firstTag.setTag(null);
        this.secondTag.setTag(null);
        this.details.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to -1 and replaces that value with
        // 0x2, so a pass is scheduled that reads the item even though none is set yet.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. A setItem that arrives during
        // the pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel itemApplicationPeriod = null;
        int itemTagContainerVisibility = 0;
        int itemUnReadTagVisibility = 0;
        int itemNewTagVisibility = 0;
        int itemStampCountVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel itemStampCount = null;
        jp.co.lorrovia.presentation.view.TextUiModel itemCampaignName = null;
        jp.co.lorrovia.presentation.view.TextUiModel itemStampPeriod = null;
        campaign.adapter.StampUiModel item = mItem;

        // Either bit triggers the reads. With a null item every visibility stays 0, which is
        // View.VISIBLE, and every text model stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.applicationPeriod
                    itemApplicationPeriod = item.getApplicationPeriod();
                    // read item.tagContainerVisibility
                    itemTagContainerVisibility = item.getTagContainerVisibility();
                    // read item.unReadTagVisibility
                    itemUnReadTagVisibility = item.getUnReadTagVisibility();
                    // read item.newTagVisibility
                    itemNewTagVisibility = item.getNewTagVisibility();
                    // read item.stampCountVisibility
                    itemStampCountVisibility = item.getStampCountVisibility();
                    // read item.stampCount
                    itemStampCount = item.getStampCount();
                    // read item.campaignName
                    itemCampaignName = item.getCampaignName();
                    // read item.stampPeriod
                    itemStampPeriod = item.getStampPeriod();
                }
        }
        // Uses the same mask as the reads, so the views are updated only in a pass that has just
        // read the item, and each view gets a value even when the item is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(itemStampCountVisibility);
            this.firstTag.setVisibility(itemNewTagVisibility);
            this.secondTag.setVisibility(itemUnReadTagVisibility);
            this.details.setVisibility(itemTagContainerVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.titleText, itemCampaignName);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.subtitleText, itemApplicationPeriod);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.priceText, itemStampPeriod);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.noteText, itemStampCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending 0x1 does no harm because 0x2 makes
                // the next pass re-read everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 52 is the variable id for item. Any other id returns false, which tells the caller
            // the variable was not handled here.
            if (52 == variableId) {
                setItem((campaign.adapter.StampUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable campaign.adapter.StampUiModel Item) {
        // The reference is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that item changed. requestRebind then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
