/*
 * Fills a campaign card from one LotteryCampaignDetailModel by copying its name, three TextUiModel
 * texts and several visibility values onto the card's views. The constructor maps 19 views, passes
 * the ten tagged ones (slots 0 to 9) to the base class, clears their binding tags and requests a
 * full rebind with bit 1. setLottery, called directly or through setVariable with id 52, stores
 * the model, sets bit 0 and requests a rebind. executeBindings drains the bits under the lock.
 * When either bit is set, it reads every field of the model once and writes them all to the views
 * in a single pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CampaignCardBindingImpl extends LotteryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 18 are found by view id, and slots 0 to 9 come from views tagged in the
        // layout.
        sViewsWithIds.put(R.id.guidelineStart, 10);
        sViewsWithIds.put(R.id.guidelineEnd, 11);
        sViewsWithIds.put(R.id.anchorNewTag, 12);
        sViewsWithIds.put(R.id.anchorUnread, 13);
        sViewsWithIds.put(R.id.imgCampaignThumbnail, 14);
        sViewsWithIds.put(R.id.labelStampStockName, 15);
        sViewsWithIds.put(R.id.labelStampStockUnit, 16);
        sViewsWithIds.put(R.id.labelStampPeriod, 17);
        sViewsWithIds.put(R.id.labelTitlePeriod, 18);
    }

    public CampaignCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private CampaignCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base class constructor's parameter order, because each slot
        // index is tied to a specific view. Reordering them would give a field the wrong view or
        // throw ClassCastException when the types differ.
        super(bindingComponent, root
            , (LDICardView) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (LDIImageView) bindings[14]
            , (LDIRoundedM) bindings[4]
            , (LDIRoundedM) bindings[2]
            , (LDIRoundedM) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (FallbackLineSpacingNoneTextView) bindings[5]
            , (LDITextView) bindings[9]
            , (LDITextView) bindings[8]
            , (FallbackLineSpacingNoneTextView) bindings[7]
            );
        final Space anchorNewTag = (Space) bindings[12];
        final Space anchorUnread = (Space) bindings[13];
        final FallbackLineSpacingNoneTextView labelStampStockName = (FallbackLineSpacingNoneTextView) bindings[15];
        final FallbackLineSpacingNoneTextView labelStampStockUnit = (FallbackLineSpacingNoneTextView) bindings[16];
        final LDITextView labelStampPeriod = (LDITextView) bindings[17];
        final LDITextView labelTitlePeriod = (LDITextView) bindings[18];
        final Guideline guidelineEnd = (Guideline) bindings[11];
        final Guideline guidelineStart = (Guideline) bindings[10];
        // Each tagged view's binding tag is cleared after mapping, so the layout's binding markers
        // do not stay on the views.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.secondTag.setTag(null);
        this.thirdTag.setTag(null);
        this.firstTag.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind and is masked together with bit 0 below, so either bit
                // refreshes every view.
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
        if (52 == variableId) {
            setLottery((LotteryCampaignDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLottery(@Nullable LotteryCampaignDetailModel Lottery) {
        this.mLottery = Lottery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryCampaignDetailModel lottery = this.mLottery;
        // bit 0: lottery changed, bit 1: full rebind
        long lotteryDirty = dirtyFlags & 0x3L;
        TextUiModel titlePeriodText;
        int tagsVisibility;
        int unreadTagVisibility;
        int pickUpTagVisibility;
        int stampStockVisibility;
        String campaignName;
        TextUiModel stampPeriodText;
        int newTagVisibility;
        TextUiModel stampStockText;

        // The else branch supplies defaults when nothing is dirty or the model is null. They reach
        // the views only when a bit is set, so a null model clears the texts and sets every
        // visibility to 0, which is View.VISIBLE.
        if (lotteryDirty != 0 && lottery != null) {
            titlePeriodText = lottery.titlePeriodText;
            tagsVisibility = lottery.tagsVisibility;
            unreadTagVisibility = lottery.unreadTagVisibility;
            pickUpTagVisibility = lottery.pickUpTagVisibility;
            stampStockVisibility = lottery.stampStockVisibility;
            campaignName = lottery.campaignName;
            stampPeriodText = lottery.stampPeriodText;
            newTagVisibility = lottery.newTagVisibility;
            stampStockText = lottery.stampStockText;
        }
        else {
            titlePeriodText = null;
            tagsVisibility = 0;
            stampStockText = null;
            campaignName = null;
            stampPeriodText = null;
            unreadTagVisibility = 0;
            pickUpTagVisibility = 0;
            stampStockVisibility = 0;
            newTagVisibility = 0;
        }
        // For example, setLottery(null) right after construction leaves the bits at 0x3 and
        // lotteryDirty at 3. The else branch runs, so the card shows all tags and layouts with an
        // empty title and empty texts.
        if (lotteryDirty != 0) {
            // The model's integers go straight to setVisibility, so they must be View visibility
            // constants. Note the mapping: stamp-stock visibility drives contentLayout, the new,
            // pick-up and unread values drive the second, third and first tags, and the tags value
            // drives footerLayout.
            this.contentLayout.setVisibility(stampStockVisibility);
            this.secondTag.setVisibility(newTagVisibility);
            this.thirdTag.setVisibility(pickUpTagVisibility);
            this.firstTag.setVisibility(unreadTagVisibility);
            this.footerLayout.setVisibility(tagsVisibility);
            TextViewBindingAdapter.setText(this.titleView, campaignName);
            // Title-period text goes to descriptionView, stamp-period text to dateView and
            // stamp-stock text to noteView. Each goes through TextUiModel's binding adapter, while
            // the campaign name uses the plain text adapter.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.descriptionView, titlePeriodText);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.dateView, stampPeriodText);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.noteView, stampStockText);
        }
    }

    // dirty flags; all bits set until the first invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
