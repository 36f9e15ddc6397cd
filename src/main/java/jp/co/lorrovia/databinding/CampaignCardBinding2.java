/*
 * Fills a campaign card from a RegularCampaignUiModel: the item's name and entry period go to two
 * text views, and four visibility values decide which of three tag labels and their container
 * show. setItem or setVariable stores the model and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the bits under the object's lock before reading the model
 * and writing the views. All views are pushed together whenever either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import campaign.adapter.RegularCampaignUiModel;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class CampaignCardBinding2 extends CouponCardItemBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.guidelineStart, 7);
        viewIndexes.put(R.id.guidelineEnd, 8);
        viewIndexes.put(R.id.anchorNewTag, 9);
        viewIndexes.put(R.id.anchorUnreadTag, 10);
        viewIndexes.put(R.id.anchorEntryClosedTag, 11);
        viewIndexes.put(R.id.imgCampaignThumbnail, 12);
        viewIndexes.put(R.id.labelStampPeriod, 13);
    }

    public long dirtyFlags = -1L;

    public CampaignCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }

    private CampaignCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDICardView) bindings[0], (LDIImageView) bindings[12], (LDIRoundedM) bindings[4], (LDIRoundedM) bindings[2], (LDIRoundedM) bindings[3], (ConstraintLayout) bindings[1], (FallbackLineSpacingNoneTextView) bindings[5], (FallbackLineSpacingNoneTextView) bindings[6]);
        // Binding tags are cleared on every bound view once mapping is done. setRootTag then
        // records this binding on the root, and invalidateAll schedules the first pass.
        this.card.setTag(null);
        this.tagFirst.setTag(null);
        this.tagSecond.setTag(null);
        this.tagThird.setTag(null);
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setItem reports is accepted; any other id returns false and leaves the
        // item untouched.
        if (52 == variableId) {
            setItem((RegularCampaignUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable RegularCampaignUiModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegularCampaignUiModel item = this.mItem;
        java.lang.String nameItem = null;
        // The visibility locals start at 0, the value of View.VISIBLE. A null item therefore shows
        // all three tags and their container, while both texts get null.
        int tagContainerVisibilityItem = 0;
        int entryClosedTagVisibilityItem = 0;
        int newTagVisibilityItem = 0;
        jp.co.lorrovia.presentation.view.TextUiModel entryPeriodItem = null;
        int unReadTagVisibilityItem = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    nameItem = item.getName();
                    // read item.tagContainerVisibility
                    tagContainerVisibilityItem = item.getTagContainerVisibility();
                    // read item.entryClosedTagVisibility
                    entryClosedTagVisibilityItem = item.getEntryClosedTagVisibility();
                    // read item.entryPeriod
                    entryPeriodItem = item.getEntryPeriod();
                    // read item.unReadTagVisibility
                    unReadTagVisibilityItem = item.getUnReadTagVisibility();
                    // read item.newTagVisibility
                    newTagVisibilityItem = item.getNewTagVisibility();
                }
        }
        // Reading and writing are split into two checks of the same mask. For example, an item
        // whose newTagVisibility is View.GONE (8) hides tagSecond, while entryClosedTagVisibility
        // and unReadTagVisibility still drive tagFirst and tagThird.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tagFirst.setVisibility(entryClosedTagVisibilityItem);
            this.tagSecond.setVisibility(newTagVisibilityItem);
            this.tagThird.setVisibility(unReadTagVisibilityItem);
            this.layout.setVisibility(tagContainerVisibilityItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nameItem);
            // The entry period is handed to TextUiModelBindingAdapters.bindText as a model,
            // possibly null, rather than as plain text.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.bodyText, entryPeriodItem);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
