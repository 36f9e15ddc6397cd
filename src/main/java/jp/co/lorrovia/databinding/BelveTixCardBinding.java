/*
 * Binds a campaign card layout. Five setters store a card item, a title, a clickable flag, a color
 * value and a subtitle. Each setter marks one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches, so several setter calls before a pass collapse into one update. The card
 * item drives the visibility of the price label, four tags and the content layout; titleText and
 * subtitle fill two text views; badgeCount becomes extraLabel's text color; badgeVisible decides
 * whether the card is clickable.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class BelveTixCardBinding extends CardBinding3 {

    /**
     * Views that carry only a layout id, each mapped to the slot it fills in the bindings array
     * that mapBindings builds; these take slots 9 to 13, after the views in slots 0 to 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNearExpiredTag, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorExpiredTag, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNewTag, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgCampaignThumbnail, 12);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelTitlePeriod, 13);
    }

    public BelveTixCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slots 0 to 13, and 13 is the highest slot in sViewsWithIds; a smaller
        // size would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private BelveTixCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Each slot is cast to the view type
        // that constructor expects, so a layout with a different view type in a slot fails here
        // with ClassCastException.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[8]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, now that each one is held in
        // a field.
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.extraLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.tagFour.setTag(null);
        this.tagOne.setTag(null);
        this.tagThree.setTag(null);
        this.tagTwo.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 alone replaces any pending bits. Every
                // mask in executeBindings includes 0x20, so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the bit from invalidateAll, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. Each cast throws ClassCastException if the value has
        // another type, and an unknown id leaves every field unchanged and returns false.
        if (48 == variableId) {
            setCardItem((campaign.CardItemModel) variable);
        }
        else if (32 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setBadgeVisible((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCardItem(@Nullable campaign.CardItemModel CardItem) {
        // Stores the value before it marks bit 0x1 under the lock, so a pass that sees the bit
        // reads the new item; bit 0x1 reaches only the visibility block.
        this.mCardItem = CardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x2 matches only the 0x22 mask, so a new title rewrites footerLabel's text and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setBadgeVisible(@Nullable java.lang.Boolean BadgeVisible) {
        this.mBadgeVisible = BadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            // Bit 0x8 matches both 0x28 masks: the count is unboxed, resolved through
            // ContextCompat.getColor and applied as extraLabel's text color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so a field change never marks a bit or schedules
        // a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits in one locked step. A setter that runs during the rest of
        // this pass sets its bit again and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass use the same values.
        campaign.CardItemModel cardItem = mCardItem;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean badgeVisible = mBadgeVisible;
        java.lang.Integer badgeCount = mBadgeCount;
        java.lang.String subtitle = mSubtitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxBadgeVisible = false;
        int cardItemGetPriceLabel = 0;
        int cardItemGetTagThree = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBadgeCount = 0;
        int badgeCountColor = 0;
        int cardItemGetTagOne = 0;
        int cardItemGetContentLabel = 0;
        int cardItemGetTagFour = 0;
        int cardItemGetTagTwo = 0;

        // Runs when the card item changed or on a full rebind. With a null card item every
        // visibility stays 0, which is View.VISIBLE, so the price label, all four tags and the
        // content layout are shown.
        if ((dirtyFlags & 0x21L) != 0) {
                if (cardItem != null) {
                    // read cardItem.priceLabelVisibility
                    cardItemGetPriceLabel = cardItem.priceLabelVisibility;
                    // read cardItem.tagThreeVisibility
                    cardItemGetTagThree = cardItem.tagThreeVisibility;
                    // read cardItem.tagOneVisibility
                    cardItemGetTagOne = cardItem.tagOneVisibility;
                    // read cardItem.tagTwoVisibility
                    cardItemGetTagTwo = cardItem.tagTwoVisibility;
                    // read cardItem.contentVisibility
                    cardItemGetContentLabel = cardItem.contentVisibility;
                    // read cardItem.tagFourVisibility
                    cardItemGetTagFour = cardItem.tagFourVisibility;
                }
        }
        // Runs on the first pass after invalidateAll even if setBadgeCount was never called. A
        // null badgeCount unboxes to 0, and that 0 is then passed to getColor as the resource id.
        if ((dirtyFlags & 0x28L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(badgeCount)
                androidxDatabindingViewDataBindingSafeUnboxBadgeCount = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount);

                // the unboxed value is a color resource id
                badgeCountColor = ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxBadgeCount);
        }
        // A null badgeVisible unboxes to false, which leaves the card not clickable. The value is
        // computed here and applied in the next block under the same 0x24 mask.
        if ((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible)
                androidxDatabindingViewDataBindingSafeUnboxBadgeVisible = androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.cardView.setClickable(androidxDatabindingViewDataBindingSafeUnboxBadgeVisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // priceLabel (slot 7) takes priceLabelVisibility.
            this.priceLabel.setVisibility(cardItemGetPriceLabel);
            this.tagOne.setVisibility(cardItemGetTagOne);
            this.tagTwo.setVisibility(cardItemGetTagTwo);
            this.tagThree.setVisibility(cardItemGetTagThree);
            this.tagFour.setVisibility(cardItemGetTagFour);
            this.contentLayout.setVisibility(cardItemGetContentLabel);
        }
        // Example: after setTitleText alone the bits are 0x2. The 0x22 test passes while 0x21,
        // 0x24, 0x28 and 0x30 fail, so only this text is written.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, titleText);
        }
        // extraLabel's text and color come from different bits: subtitle (0x10) sets the text and
        // badgeCount (0x8) sets the color, so either can change without rewriting the other.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLabel, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.extraLabel.setTextColor(badgeCountColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardItem
        flag 1 (0x2L): titleText
        flag 2 (0x4L): badgeVisible
        flag 3 (0x8L): badgeCount
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
