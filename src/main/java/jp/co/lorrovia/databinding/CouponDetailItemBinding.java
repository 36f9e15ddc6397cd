/*
 * Binds a coupon card from a single AppCouponUiModel. The constructor maps 43 view slots, passes
 * 26 of them to CouponListItemBinding and keeps the root card itself. setCouponItem stores the
 * item and marks bit 0x1. executeBindings then reads every getter once and pushes the results to
 * all the bound views together. Because the whole item shares one dirty bit, any new item rewrites
 * every view, and a change inside the item shows only after setCouponItem is called again.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class CouponDetailItemBinding extends jp.co.lorrovia.databinding.CouponListItemBinding  {

    /**
     * Slots 27 to 42 belong to views that have ids but no expressions. Of these, only slot 33, the
     * thumbnail image, is handed on to the parent binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 27);
        sViewsWithIds.put(R.id.guidelineEnd, 28);
        sViewsWithIds.put(R.id.expirationDateTagAnchor, 29);
        sViewsWithIds.put(R.id.newTagAnchor, 30);
        sViewsWithIds.put(R.id.stopTagAnchor, 31);
        sViewsWithIds.put(R.id.thumbnailContainer, 32);
        sViewsWithIds.put(R.id.imgCouponThumbnail, 33);
        sViewsWithIds.put(R.id.labelDiscount, 34);
        sViewsWithIds.put(R.id.labelExpirationDate, 35);
        sViewsWithIds.put(R.id.divider, 36);
        sViewsWithIds.put(R.id.guidelineButton, 37);
        sViewsWithIds.put(R.id.detailContainer, 38);
        sViewsWithIds.put(R.id.saveMyboxContainer, 39);
        sViewsWithIds.put(R.id.removeMyboxContainer, 40);
        sViewsWithIds.put(R.id.pointCardMemberOnlyContainer, 41);
        sViewsWithIds.put(R.id.loggedInMemberOnlyContainer, 42);
    }
    // views
    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView couponCard;

    public CouponDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 43 slots cover indices 0 through 42. Slots 1 to 26 are bound views, and slot 0 is the
        // root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    private CouponDetailItemBinding(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The argument order must match the parent constructor's parameters exactly. The slot
        // numbers are not sequential: for example, the first card is slot 11 and the first image
        // is slot 12.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[26]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[11]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[23]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[20]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[17]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[12]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[24]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[21]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[18]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[15]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[33]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[25]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[22]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[19]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[16]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[6]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[9]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            );
        // Each bound view's tag is reset to null after mapBindings has located it.
        this.container.setTag(null);
        this.card1.setTag(null);
        this.card2.setTag(null);
        this.card3.setTag(null);
        this.card4.setTag(null);
        this.card5.setTag(null);
        this.contentLayout.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.image5.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.text7.setTag(null);
        this.text8.setTag(null);
        // The root card at slot 0 is stored in this class's own field rather than in the parent.
        // It is cast and assigned before its tag is cleared.
        this.couponCard = (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0];
        this.couponCard.setTag(null);
        this.footerLayout.setTag(null);
        this.text9.setTag(null);
        this.text10.setTag(null);
        this.text11.setTag(null);
        this.text12.setTag(null);
        this.text13.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the views reach a
        // defined state even before any item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with the item bit 0x1, it makes up the 0x3
                // mask used in executeBindings.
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
        // Only id 52, the same id setCouponItem notifies, is accepted. Any other id returns false.
        if (52 == variableId) {
            setCouponItem((jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCouponItem(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel Item) {
        // The item is stored without any observer registration. The 0x1 bit and requestRebind are
        // the only ways its values reach the views.
        this.mCouponItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and never triggers a rebind
        // by itself.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int couponItemLabelFreeVisibility = 0;
        int couponItemBtnRemoveMyboxBackgroundColor = 0;
        jp.co.lorrovia.presentation.view.TextColorUiModel couponItemMyBoxTextColor = null;
        int couponItemExpirationDateTagVisibility = 0;
        boolean couponItemCouponClickable = false;
        java.lang.String couponItemCouponName = null;
        java.lang.String couponItemExpirationDate = null;
        int couponItemBtnRemoveMyboxBackgroundColorGetColor = 0;
        jp.co.lorrovia.presentation.view.TextUiModel couponItemExpirationDateTagText = null;
        int couponItemBgStoppedCouponVisibility = 0;
        int couponItemBtnDetailVisibility = 0;
        int couponItemTagContainerVisibility = 0;
        int couponItemBtnPointCardMemberOnlyVisibility = 0;
        int couponItemBtnRemoveMyboxVisibility = 0;
        int couponItemBtnLoggedInMemberOnlyVisibility = 0;
        int couponItemStopTagVisibility = 0;
        int couponItemCustomTagVisibility = 0;
        int couponItemBtnSaveMyboxVisibility = 0;
        jp.co.lorrovia.presentation.view.TextColorUiModel couponItemCouponBtnTextColor = null;
        int couponItemCouponBtnIconTintColor = 0;
        int couponItemNewTagVisibility = 0;
        java.lang.String couponItemCustomTagText = null;
        int couponItemDiscountContainerVisibility = 0;
        java.lang.String couponItemDiscountPrice = null;

        // The snapshot and reset happen under the lock, so a setCouponItem call made during
        // binding leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel couponItem = mCouponItem;

        // This matches either a new item (0x1) or a full rebind (0x2). Without either, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, every local keeps its default: visibilities stay 0, which equals
            // View.VISIBLE; clickable stays false; texts and color models stay null; and the
            // background color id stays 0.
            if(couponItem != null) {
                // read item.labelFreeVisibility
                couponItemLabelFreeVisibility = couponItem.getLabelFreeVisibility();
                // read item.btnRemoveMyboxBackgroundColor
                couponItemBtnRemoveMyboxBackgroundColor = couponItem.getBtnRemoveMyboxBackgroundColor();
                // read item.myBoxTextColor
                couponItemMyBoxTextColor = couponItem.getMyBoxTextColor();
                // read item.expirationDateTagVisibility
                couponItemExpirationDateTagVisibility = couponItem.getExpirationDateTagVisibility();
                // read item.couponClickable
                couponItemCouponClickable = couponItem.getCouponClickable();
                // read item.couponName
                couponItemCouponName = couponItem.getCouponName();
                // read item.expirationDate
                couponItemExpirationDate = couponItem.getExpirationDate();
                // read item.expirationDateTagText
                couponItemExpirationDateTagText = couponItem.getExpirationDateTagText();
                // read item.bgStoppedCouponVisibility
                couponItemBgStoppedCouponVisibility = couponItem.getBgStoppedCouponVisibility();
                // read item.btnDetailVisibility
                couponItemBtnDetailVisibility = couponItem.getBtnDetailVisibility();
                // read item.tagContainerVisibility
                couponItemTagContainerVisibility = couponItem.getTagContainerVisibility();
                // read item.btnPointCardMemberOnlyVisibility
                couponItemBtnPointCardMemberOnlyVisibility = couponItem.getBtnPointCardMemberOnlyVisibility();
                // read item.btnRemoveMyboxVisibility
                couponItemBtnRemoveMyboxVisibility = couponItem.getBtnRemoveMyboxVisibility();
                // read item.btnLoggedInMemberOnlyVisibility
                couponItemBtnLoggedInMemberOnlyVisibility = couponItem.getBtnLoggedInMemberOnlyVisibility();
                // read item.stopTagVisibility
                couponItemStopTagVisibility = couponItem.getStopTagVisibility();
                // read item.customTagVisibility
                couponItemCustomTagVisibility = couponItem.getCustomTagVisibility();
                // read item.btnSaveMyboxVisibility
                couponItemBtnSaveMyboxVisibility = couponItem.getBtnSaveMyboxVisibility();
                // read item.couponBtnTextColor
                couponItemCouponBtnTextColor = couponItem.getCouponBtnTextColor();
                // read item.couponBtnIconTintColor
                couponItemCouponBtnIconTintColor = couponItem.getCouponBtnIconTintColor();
                // read item.newTagVisibility
                couponItemNewTagVisibility = couponItem.getNewTagVisibility();
                // read item.customTagText
                couponItemCustomTagText = couponItem.getCustomTagText();
                // read item.discountContainerVisibility
                couponItemDiscountContainerVisibility = couponItem.getDiscountContainerVisibility();
                // read item.discountPrice
                couponItemDiscountPrice = couponItem.getDiscountPrice();
            }


                // read ContextCompat.getColor(getRoot().getContext(), item.btnRemoveMyboxBackgroundColor)
                couponItemBtnRemoveMyboxBackgroundColorGetColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), couponItemBtnRemoveMyboxBackgroundColor);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The outer container takes the stopped-coupon visibility from the item.
            this.container.setVisibility(couponItemBgStoppedCouponVisibility);
            // All five action cards and the root card share the item's couponClickable value. Each
            // card has its own visibility getter, so the item decides which actions appear.
            this.card1.setClickable(couponItemCouponClickable);
            this.card1.setVisibility(couponItemBtnDetailVisibility);
            this.card2.setClickable(couponItemCouponClickable);
            this.card2.setVisibility(couponItemBtnLoggedInMemberOnlyVisibility);
            this.card3.setClickable(couponItemCouponClickable);
            this.card3.setVisibility(couponItemBtnPointCardMemberOnlyVisibility);
            this.card4.setClickable(couponItemCouponClickable);
            this.card4.setVisibility(couponItemBtnRemoveMyboxVisibility);
            // Only the fourth card gets a background. Its color comes from the resource id the
            // item supplies, resolved through ContextCompat.getColor before the batch.
            this.card4.setCardBackgroundColor(couponItemBtnRemoveMyboxBackgroundColorGetColor);
            this.card5.setClickable(couponItemCouponClickable);
            this.card5.setVisibility(couponItemBtnSaveMyboxVisibility);
            // contentLayout follows the discount container visibility, while text11 inside it
            // shows the discount price.
            this.contentLayout.setVisibility(couponItemDiscountContainerVisibility);
            // All five card icons get the same tint int through the app's bindTintColor adapter.
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindTintColor(this.image1, couponItemCouponBtnIconTintColor);
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindTintColor(this.image2, couponItemCouponBtnIconTintColor);
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindTintColor(this.image3, couponItemCouponBtnIconTintColor);
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindTintColor(this.image4, couponItemCouponBtnIconTintColor);
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindTintColor(this.image5, couponItemCouponBtnIconTintColor);
            // The first, third and fifth card labels share couponBtnTextColor, which is applied as
            // a TextColorUiModel through its own adapter.
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.text1, couponItemCouponBtnTextColor);
            // text2, text4 and text8 only change visibility here: the free label, the new tag and
            // the stop tag respectively.
            this.text2.setVisibility(couponItemLabelFreeVisibility);
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.text3, couponItemCouponBtnTextColor);
            this.text4.setVisibility(couponItemNewTagVisibility);
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.text5, couponItemCouponBtnTextColor);
            // text6 and text7 use myBoxTextColor instead of the shared button color.
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.text6, couponItemMyBoxTextColor);
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.text7, couponItemMyBoxTextColor);
            this.text8.setVisibility(couponItemStopTagVisibility);
            // The root card's clickability matches that of the action cards.
            this.couponCard.setClickable(couponItemCouponClickable);
            // footerLayout takes the tag-container visibility from the item.
            this.footerLayout.setVisibility(couponItemTagContainerVisibility);
            // Plain strings go through TextViewBindingAdapter.setText. A null string from a null
            // item is passed straight through.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text9, couponItemCouponName);
            // The custom tag gets both its text and its visibility from the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text10, couponItemCustomTagText);
            this.text10.setVisibility(couponItemCustomTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text11, couponItemDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text12, couponItemExpirationDate);
            // The expiration tag text is a TextUiModel and goes through its own adapter instead of
            // setText. Its visibility is set right after.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.text13, couponItemExpirationDateTagText);
            this.text13.setVisibility(couponItemExpirationDateTagVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
