/*
 * Binds two models into an item layout. A tag model drives the visibility of seven tag and status
 * views, and a list model drives the background colour, the check box, two groups and three text
 * views. Each setter stores its model, sets its own dirty bit (0x1 for the tag model, 0x2 for the
 * list model) and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the flags under the lock. Each half then reads its model and writes its views only when
 * its own bit or 0x4 is set, so changing one model leaves the other half's views untouched.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;

public class MyBoxCouponItemBinding2 extends MyBoxTrialCouponBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 15 to 28, after the root in slot 0 and the fourteen tagged
        // views in slots 1 to 14, so mapBindings is asked for 29 slots; of these, the views in
        // slots 17 and 28 are passed to the superclass.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgDelete, 15);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.card, 16);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgThumbnail, 17);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.tagContainer, 18);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorDiscountTag, 19);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorCouponTag, 20);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorLoppiOnlyTag, 21);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorFewTag, 22);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNearExpiredTag, 23);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.anchorNewTag, 24);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.overflowHider, 25);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelReservationDeadline, 26);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelUseByDate, 27);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.feedback, 28);
    }

    public MyBoxCouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private MyBoxCouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDICheckBox) bindings[14]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[17]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[6]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[7]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[9]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[11]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[13]
            );
        // Each tagged view has its tag cleared once captured; the root in slot 0 is cleared
        // further down.
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.groupOne.setTag(null);
        this.groupTwo.setTag(null);
        this.labelPink.setTag(null);
        this.statusOne.setTag(null);
        this.statusFour.setTag(null);
        this.labelBlue.setTag(null);
        this.statusTwo.setTag(null);
        this.statusThree.setTag(null);
        this.labelPinkTwo.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit neither setter uses, and it matches both the 0x5 and 0x6 masks,
                // so both halves of executeBindings run on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 48 selects the tag model and 52 the list model; any other id leaves the state alone
        // and returns false.
        if (48 == variableId) {
            setTrialTag((jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel) variable);
        }
        else if (52 == variableId) {
            setListModel((jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTrialTag(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel TrialTag) {
        this.mTrialTag = TrialTag;
        synchronized(this) {
            // Only bit 0x1 is OR-ed in, so a list-model change (0x2) already pending is kept for
            // the same pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to observers of this binding, separate from the
        // view update that requestRebind schedules.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public final void setListModel(@Nullable jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel ListModel) {
        this.mListModel = ListModel;
        synchronized(this) {
            // Mirrors setTrialTag, using bit 0x2 and id 52.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the same lock means a setter that runs during this pass
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrialCouponTagUiModel trialTag = mTrialTag;
        MyBoxItemUiModel listModel = mListModel;
        // These defaults stand in when a model is null. Visibility 0 is View.VISIBLE, so with no
        // tag model all seven tag views are shown. With no list model the check box is unchecked
        // and disabled, and every text is null.
        int trialTagStatusFewVisibility = 0;
        int trialTagCouponVisibility = 0;
        int trialTagStatusLoppiOnlyVisibility = 0;
        int trialTagStatusStopDeliveryVisibility = 0;
        int trialTagStatusNearExpiredVisibility = 0;
        int trialTagStatusNewVisibility = 0;
        int trialTagDiscountVisibility = 0;
        int listModelBackgroundColorRes = 0;
        int listModelBackgroundColor = 0;
        boolean listModelCheckBoxIsChecked = false;
        boolean listModelCheckBoxEnable = false;
        java.lang.String listModelExpireDateString = null;
        ExpirationDateUiModel listModelExpirationDate = null;
        java.lang.String listModelExpirationDateExpireDateString = null;
        int listModelExpirationDateReservationDeadlineVisibility = 0;
        int listModelExpirationDateLabelVisibility = 0;

        // 0x5 is tag bit 0x1 or invalidate bit 0x4. For example, flags 0x2 from setListModel give
        // 0x2 & 0x5 = 0, so this block and the visibility writes below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (trialTag != null) {
                    trialTagStatusLoppiOnlyVisibility = trialTag.getLoppiOnlyTagVisibility();
                    trialTagCouponVisibility = trialTag.getCouponTagVisibility();
                    trialTagStatusStopDeliveryVisibility = trialTag.getStopTagVisibility();
                    trialTagStatusNewVisibility = trialTag.getNewTagVisibility();
                    trialTagStatusNearExpiredVisibility = trialTag.getNearExpiredTagVisibility();
                    trialTagStatusFewVisibility = trialTag.getFewTagVisibility();
                    trialTagDiscountVisibility = trialTag.getDiscountTagVisibility();
                }
        }
        // 0x6 is list bit 0x2 or invalidate bit 0x4, so setTrialTag alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (listModel != null) {
                    listModelBackgroundColorRes = listModel.getBaseContainerColorResId();
                    listModelExpireDateString = listModel.getCouponName();
                    listModelCheckBoxEnable = listModel.getCheckBoxEnabled();
                    listModelExpirationDate = listModel.getExpirationDateUiModel();
                    listModelCheckBoxIsChecked = listModel.getChecked();
                }
                // resolve the background color resource of the item (none without a listModel)
                if (listModelBackgroundColorRes != 0) {
                    // A resource id of 0 is never resolved, so the colour stays 0 and the
                    // background below becomes a transparent colour drawable.
                    listModelBackgroundColor = ContextCompat.getColor(getRoot().getContext(), listModelBackgroundColorRes);
                }
                // A list model whose expiration model is null leaves the date text null and both
                // groups at visibility 0.
                if (listModelExpirationDate != null) {
                    listModelExpirationDateExpireDateString = listModelExpirationDate.getExpirationDate();
                    listModelExpirationDateLabelVisibility = listModelExpirationDate.getUseByDateVisibility();
                    listModelExpirationDateReservationDeadlineVisibility = listModelExpirationDate.getReservationDeadlineVisibility();
                }
        }
        // Views are written only after every value is computed, so a null list model resets each
        // view to its default rather than leaving old values in place.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(listModelBackgroundColor));
            CompoundButtonBindingAdapter.setChecked(this.checkBox, listModelCheckBoxIsChecked);
            this.checkBox.setEnabled(listModelCheckBoxEnable);
            this.groupOne.setVisibility(listModelExpirationDateReservationDeadlineVisibility);
            this.groupTwo.setVisibility(listModelExpirationDateLabelVisibility);
            TextViewBindingAdapter.setText(this.titleText, listModelExpireDateString);
            TextViewBindingAdapter.setText(this.subtitleText, listModelExpirationDateExpireDateString);
            TextViewBindingAdapter.setText(this.detailText, listModelExpirationDateExpireDateString);
        }
        // These writes use the same 0x5 mask as the reads above, so the tag views keep their last
        // state when only the list model changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelPink.setVisibility(trialTagCouponVisibility);
            this.statusOne.setVisibility(trialTagStatusFewVisibility);
            this.statusFour.setVisibility(trialTagStatusStopDeliveryVisibility);
            this.labelBlue.setVisibility(trialTagStatusLoppiOnlyVisibility);
            this.statusTwo.setVisibility(trialTagStatusNearExpiredVisibility);
            this.statusThree.setVisibility(trialTagStatusNewVisibility);
            this.labelPinkTwo.setVisibility(trialTagDiscountVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trialTag
        flag 1 (0x2L): listModel
        flag 2 (0x4L): null
    flag mapping end*/
}
