/*
 * Binds one MyBox coupon row from two variables: a SpecialCouponTagUiModel that drives the tag
 * labels and a MyBoxItemUiModel that drives background colour, checkbox, title, expiration-date
 * groups and texts. Each setter stores its model, sets its own dirty bit and schedules a rebind;
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * bit, or the full-refresh bit 0x4, is set. The constructor collects 27 views, hands fourteen of
 * them to SpecialCouponTagBinding, clears their layout tags and requests the first full pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyBoxCouponItemBinding extends SpecialCouponTagBinding {

    /**
     * Views found by id fill slots 13 to 26; slots 1 to 12 hold the views that mapBindings finds
     * through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.imgThumbnail, 15);
        sViewsWithIds.put(R.id.tagContainer, 16);
        sViewsWithIds.put(R.id.anchorDiscountTag, 17);
        sViewsWithIds.put(R.id.anchorCouponTag, 18);
        sViewsWithIds.put(R.id.anchorRemainingNumberTag, 19);
        sViewsWithIds.put(R.id.labelSpecialTag, 20);
        sViewsWithIds.put(R.id.anchorSpecialTag, 21);
        sViewsWithIds.put(R.id.anchorNearExpiredTag, 22);
        sViewsWithIds.put(R.id.overflowHider, 23);
        sViewsWithIds.put(R.id.labelExpirationDate, 24);
        sViewsWithIds.put(R.id.labelUseByDate, 25);
        sViewsWithIds.put(R.id.feedback, 26);
    }

    public MyBoxCouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 27 slots: 0 for the root, 1 to 12 for tagged views and 13 to 26 for the id
        // entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private MyBoxCouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order, not slot order; for
        // example slot 12 is the checkbox, and slot 26, id feedback, is passed as a plain View.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (LDICheckBox) bindings[12]
            , (View) bindings[26]
            , (Group) bindings[8]
            , (Group) bindings[10]
            , (LDIImageView) bindings[15]
            , (LDILabelPink) bindings[3]
            , (LDILabelPink) bindings[2]
            , (LDIStatus) bindings[5]
            , (LDIStatus) bindings[6]
            , (LDILabelBlue) bindings[4]
            , (LDITextView) bindings[7]
            , (LDITextView) bindings[9]
            , (LDITextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views carry
        // no leftover tag.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.pinkLabel.setTag(null);
        this.secondPinkLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.secondStatusLabel.setTag(null);
        this.blueLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so both the tag block and the list-item block run on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks, 0x5 and 0x6, used in executeBindings, which is why
                // this one bit refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit still waits for executeBindings; read under the same lock
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 48 and 52 must match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not taken.
        if (48 == variableId) {
            setTagUiModel((SpecialCouponTagUiModel) variable);
        }
        else if (52 == variableId) {
            setListItem((MyBoxItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTagUiModel(@Nullable SpecialCouponTagUiModel tag) {
        // The reference is stored outside the lock; only the dirty-bit update is synchronized.
        this.tagUiModel = tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 48 at once, while the rebind runs later, so several setter calls
        // in a row share one executeBindings pass.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public final void setListItem(@Nullable MyBoxItemUiModel listItem) {
        this.mListItem = listItem;
        synchronized(this) {
            // Bit 0x2 marks only the list-item views as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting inside the lock means a setter racing with this pass sets a
            // fresh bit that triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialCouponTagUiModel tag = tagUiModel;
        MyBoxItemUiModel listItem = mListItem;
        // Example: after only setListItem the flags are 0x2, so 0x2 & 0x5 is 0 and every tag view
        // is left alone, while 0x2 & 0x6 is 2 and the list-item views refresh.
        long tagDirtyFlags = dirtyFlags & 0x5L;
        int colorValueOfContext = 0;
        int firstPinkLabelVisibility;
        int remainingNumberVisibility;
        int secondStatusVisibility;
        int firstStatusVisibility;
        int secondPinkLabelVisibility;
        String tagRemainingNumberText;
        if (tagDirtyFlags != 0) {
            int remainingNumber;
            if (tag != null) {
                firstPinkLabelVisibility = tag.getDiscountTagVisibility();
                remainingNumber = tag.getRemainingNumber();
                remainingNumberVisibility = tag.getRemainingNumberTagVisibility();
                secondStatusVisibility = tag.getNewTagVisibility();
                firstStatusVisibility = tag.getNearExpiredTagVisibility();
                secondPinkLabelVisibility = tag.getCouponTagVisibility();
            } else {
                // With a null tag model every visibility falls back to 0, which equals
                // View.VISIBLE, and the count falls back to 0.
                secondPinkLabelVisibility = 0;
                firstPinkLabelVisibility = 0;
                remainingNumber = 0;
                remainingNumberVisibility = 0;
                secondStatusVisibility = 0;
                firstStatusVisibility = 0;
            }
            // The count is formatted into coupon_tag_remaining_number through the blue label's
            // resources; a count of 3 is passed as Integer 3, the format argument.
            tagRemainingNumberText = blueLabel.getResources().getString(R.string.coupon_tag_remaining_number, Integer.valueOf(remainingNumber));
        } else {
            secondPinkLabelVisibility = 0;
            firstPinkLabelVisibility = 0;
            remainingNumberVisibility = 0;
            secondStatusVisibility = 0;
            firstStatusVisibility = 0;
            tagRemainingNumberText = null;
        }
        long listItemDirtyFlags = dirtyFlags & 0x6L;
        String listItemTitle;
        boolean listItemIsChecked;
        String expirationDateText;
        int useByDateVisibility;
        int expirationDateVisibility;
        if (listItemDirtyFlags != 0) {
            int colorResId;
            ExpirationDateUiModel expirationDate;
            if (listItem != null) {
                colorResId = listItem.getBaseContainerColorResId();
                listItemTitle = listItem.getCouponName();
                expirationDate = listItem.getExpirationDateUiModel();
                listItemIsChecked = listItem.getChecked();
            } else {
                colorResId = 0;
                listItemIsChecked = false;
                listItemTitle = null;
                expirationDate = null;
            }
            // Resolves the colour resource id to a colour int against the root view's context
            // before it becomes a background drawable.
            colorValueOfContext = ContextCompat.getColor(getRoot().getContext(), colorResId);
            if (expirationDate != null) {
                expirationDateVisibility = expirationDate.getExpirationDateVisibility();
                expirationDateText = expirationDate.getExpirationDate();
                useByDateVisibility = expirationDate.getUseByDateVisibility();
            } else {
                useByDateVisibility = 0;
                expirationDateText = null;
                expirationDateVisibility = 0;
            }
        } else {
            expirationDateVisibility = 0;
            useByDateVisibility = 0;
            listItemIsChecked = false;
            listItemTitle = null;
            expirationDateText = null;
        }
        if (listItemDirtyFlags != 0) {
            // Converters.convertColorToDrawable wraps the resolved colour int in a ColorDrawable
            // for the row background.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(colorValueOfContext));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, listItemIsChecked);
            this.firstGroup.setVisibility(expirationDateVisibility);
            this.secondGroup.setVisibility(useByDateVisibility);
            TextViewBindingAdapter.setText(this.titleText, listItemTitle);
            TextViewBindingAdapter.setText(this.priceText, expirationDateText);
            TextViewBindingAdapter.setText(this.noteText, expirationDateText);
        }
        if (tagDirtyFlags != 0) {
            this.pinkLabel.setVisibility(firstPinkLabelVisibility);
            this.secondPinkLabel.setVisibility(secondPinkLabelVisibility);
            this.statusLabel.setVisibility(firstStatusVisibility);
            this.secondStatusLabel.setVisibility(secondStatusVisibility);
            // The remaining-count text is set on blueLabel before its visibility, both from the
            // same tag model.
            TextViewBindingAdapter.setText(this.blueLabel, tagRemainingNumberText);
            this.blueLabel.setVisibility(remainingNumberVisibility);
        }
    }
    /**
     * Starts as all ones and is replaced by 0x4 through invalidateAll at the end of construction;
     * bit 0 is the tag model, bit 1 the list item, bit 2 a full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): listItem
        flag 2 (0x4L): null
    flag mapping end*/
}
