/*
 * Binds a coupon list row to two inputs, a special-coupon tag model and a list-item model, and
 * pushes their values into the row's views. Each setter stores its model, raises its own dirty bit
 * and schedules a rebind. executeBindings later copies and clears the bits under the object lock,
 * then refreshes only the view groups whose inputs changed. Tag views read only the coupon tag,
 * while the background, checkbox, groups, icon and texts read only the list item, so either model
 * can change without rewriting the other's views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;

/**
 * Within this class, every read and write of mDirtyFlags after construction goes through
 * synchronized(this), so setters on one thread and a binding pass on another see a consistent
 * mask.
 */
public class CouponTagBinding extends MyBoxListItemBinding {

    /**
     * The ids listed here land at slots 16 to 30 of the 31-slot bindings array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // Bit 0: coupon tag changed, bit 1: list item changed, bit 2: full rebind requested.
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.imgDelete, 16);
        viewIndexMap.put(R.id.card, 17);
        viewIndexMap.put(R.id.imgThumbnail, 18);
        viewIndexMap.put(R.id.tagContainer, 19);
        viewIndexMap.put(R.id.anchorDiscountTag, 20);
        viewIndexMap.put(R.id.anchorCouponTag, 21);
        viewIndexMap.put(R.id.anchorRemainingNumberTag, 22);
        viewIndexMap.put(R.id.labelSpecialTag, 23);
        viewIndexMap.put(R.id.anchorSpecialTag, 24);
        viewIndexMap.put(R.id.anchorNearExpiredTag, 25);
        viewIndexMap.put(R.id.overflowHider, 26);
        viewIndexMap.put(R.id.labelExpirationDate, 27);
        viewIndexMap.put(R.id.labelUseByDate, 28);
        viewIndexMap.put(R.id.dividerUsePoint, 29);
        viewIndexMap.put(R.id.feedback, 30);
    }

    public CouponTagBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 31-entry array, using viewIndexMap for id lookups,
        // then hands that array to the private constructor to unpack.
        this(bindingComponent, root, CouponTagBinding.mapBindings(bindingComponent, root, 31, null, viewIndexMap));
    }

    private CouponTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type stored at that slot, or construction throws
        // ClassCastException, so slot numbers here and in viewIndexMap have to stay in step.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDICheckBox) bindings[15]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[18]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[6]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[9]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[11]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[14]
            );
        // Once mapping is done, the bound views have their tags reset to null.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.groupA.setTag(null);
        this.groupB.setTag(null);
        this.groupC.setTag(null);
        this.imageOne.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.statusOne.setTag(null);
        this.statusTwo.setTag(null);
        this.labelBlue.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with bit 2 alone. Both masks used in executeBindings (0x5
        // and 0x6) contain that bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit raised on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 48 and 52 returns false and stores nothing. A handled id whose value
        // is not the expected model type throws on the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setCouponTag((jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel) variable);
        }
        else if (52 == variableId) {
            setListItem((jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCouponTag(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel CouponTag) {
        // The model is stored before the bit is raised, so the pass triggered by that bit reads
        // the new model.
        this.mCouponTag = CouponTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 48 are notified before the rebind is scheduled.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setListItem(@Nullable jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel ListItem) {
        // Bit 1 alone gives mask 0x2, which matches 0x6 but not 0x5. Only the background,
        // checkbox, groups, icon and texts are refreshed.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 2 is in both 0x5 and 0x6, so discarding pending
                // bits cannot skip any refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under one lock. A setter running during this pass raises a
        // fresh bit and schedules another pass instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialCouponTagUiModel couponTag = mCouponTag;
        MyBoxItemUiModel listItem = mListItem;
        // These defaults stand when a model is null. Because 0 equals View.VISIBLE, a null coupon
        // tag leaves every tag view shown.
        int couponTagVisibility = 0;
        int discountTagVisibility = 0;
        int nearExpiredTagVisibility = 0;
        int newTagVisibility = 0;
        int remainingNumberTagVisibility = 0;
        java.lang.String remainingNumberText = null;
        int backgroundColor = 0;
        boolean isChecked = false;
        boolean checkBoxEnabled = false;
        int expirationDateVisibility = 0;
        int useByDateVisibility = 0;
        int usePointVisibility = 0;
        int iconResId = 0;
        java.lang.String title = null;
        java.lang.String date = null;
        java.lang.String usePoint = null;

        // 0x5 is the coupon-tag bit plus the full-rebind bit. Example: after only setCouponTag,
        // dirtyFlags is 0x1. Then 0x1 & 0x5 = 0x1 runs this block, while 0x1 & 0x6 = 0 skips the
        // list-item block.
        if ((dirtyFlags & 0x5L) != 0) {
            int remainingNumber = 0;
            if (couponTag != null) {
                couponTagVisibility = couponTag.getCouponTagVisibility();
                newTagVisibility = couponTag.getNewTagVisibility();
                nearExpiredTagVisibility = couponTag.getNearExpiredTagVisibility();
                discountTagVisibility = couponTag.getDiscountTagVisibility();
                remainingNumber = couponTag.getRemainingNumber();
                remainingNumberTagVisibility = couponTag.getRemainingNumberTagVisibility();
            }
            // The label is formatted even when couponTag is null, in which case it uses 0. The
            // label therefore always receives a string from the resource.
            remainingNumberText = this.labelBlue.getResources().getString(R.string.coupon_tag_remaining_number, Integer.valueOf(remainingNumber));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            int backgroundColorResId = 0;
            ExpirationDateUiModel expirationDate = null;
            if (listItem != null) {
                backgroundColorResId = listItem.getBaseContainerColorResId();
                checkBoxEnabled = listItem.getCheckBoxEnabled();
                expirationDate = listItem.getExpirationDateUiModel();
                usePoint = listItem.getUsePointText();
                isChecked = listItem.getChecked();
                title = listItem.getCouponName();
                usePointVisibility = listItem.getUsePointVisibility();
                iconResId = listItem.getUsePointIconResId();
            }
            // The colour resource id is resolved with the root view's context. Below, it is
            // wrapped in a ColorDrawable and set as the row background.
            backgroundColor = ContextCompat.getColor(getRoot().getContext(), backgroundColorResId);
            // The date fields come from a nested model. They keep their null or 0 defaults when
            // either the list item or its expiration model is null.
            if (expirationDate != null) {
                date = expirationDate.getExpirationDate();
                expirationDateVisibility = expirationDate.getExpirationDateVisibility();
                useByDateVisibility = expirationDate.getUseByDateVisibility();
            }
        }
        // Runs for bit 1 or bit 2, so a coupon-tag change alone never rewrites these views.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
            this.checkBox.setEnabled(checkBoxEnabled);
            this.groupA.setVisibility(expirationDateVisibility);
            this.groupB.setVisibility(useByDateVisibility);
            this.groupC.setVisibility(usePointVisibility);
            // The icon resource id is applied through an app-level binding adapter rather than a
            // direct view call.
            app.ui.binding.BindingAdapters.setSrcCompat(this.imageOne, iconResId);
            TextViewBindingAdapter.setText(this.textOne, title);
            // textTwo and textThree both receive the same date string.
            TextViewBindingAdapter.setText(this.textTwo, date);
            TextViewBindingAdapter.setText(this.textThree, date);
            TextViewBindingAdapter.setText(this.textFour, usePoint);
        }
        // Tag views are written in their own pass, matching the coupon-tag dirty bit. A list-item
        // change leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelOne.setVisibility(couponTagVisibility);
            this.labelTwo.setVisibility(discountTagVisibility);
            this.statusOne.setVisibility(nearExpiredTagVisibility);
            this.statusTwo.setVisibility(newTagVisibility);
            TextViewBindingAdapter.setText(this.labelBlue, remainingNumberText);
            this.labelBlue.setVisibility(remainingNumberTagVisibility);
        }
    }
}
