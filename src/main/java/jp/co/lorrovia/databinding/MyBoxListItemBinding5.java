/*
 * Binds one coupon row of the MyBox list from a MyBoxCampaignCouponUiModel. It sets the checkbox
 * state, the coupon name, and the expiration text taken from the model's nested
 * ExpirationDateUiModel. setListItemModel stores the model and sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings takes and clears the flags under the lock, then writes all three
 * views when either bit is set. The eight views in slots 4 to 11 are only located by id.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxCampaignCouponUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * [MyBox]クーポン一覧リストアイテムの生成を担う。
 */
public class MyBoxListItemBinding5 extends MyBoxListItemBinding4  {

    /**
     * Slots 4 to 11 hold views with ids but no bound values. Slots 0 to 3 are the root, the title,
     * the expiration text and the checkbox, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.baseContainer, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.imgThumbnail, 8);
        sViewsWithIds.put(R.id.labelOnlyOnceTag, 9);
        sViewsWithIds.put(R.id.labelTitlePeriod, 10);
        sViewsWithIds.put(R.id.feedback, 11);
    }

    public MyBoxListItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private MyBoxListItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the checkbox, the feedback view, the thumbnail, the title and the expiration
        // text, taken from slots 3, 11, 8, 1 and 2.
        super(bindingComponent, root
            , (LDICheckBox) bindings[3]
            , (View) bindings[11]
            , (LDIImageView) bindings[8]
            , (LDITextView) bindings[1]
            , (LDITextView) bindings[2]
            );
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.expirationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2, so it forces a full rewrite. For example, after
                // construction with no model, the box is unchecked and both texts are set to null.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here 52 is the list item id. BonusDetailItemBinding uses the same number for its detail
        // model, so the object passed must match whichever binding receives it, or the cast
        // throws.
        if (52 == variableId) {
            setListItemModel((MyBoxCampaignCouponUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListItemModel(@Nullable MyBoxCampaignCouponUiModel listItemModel) {
        this.mListItemModel = listItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so a change to its checked state appears only after
        // setListItemModel is called again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCheckedListItemModel = false;
        MyBoxCampaignCouponUiModel listItemModel = mListItemModel;
        java.lang.String expirationDateUiModelExpirationDate = null;
        ExpirationDateUiModel expirationDateUiModel = null;
        java.lang.String listItemModelCouponName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves false and two nulls, so the row shows an unchecked box and
                // empty texts.
                if (listItemModel != null) {
                    // read listItemModel.checked
                    isCheckedListItemModel = listItemModel.getChecked();
                    // read listItemModel.couponName
                    listItemModelCouponName = listItemModel.getCouponName();
                    // read listItemModel.expirationDateUiModel
                    expirationDateUiModel = listItemModel.getExpirationDateUiModel();
                }

                // Tested apart from the model check, so a model whose date model is null still
                // binds its name and checked state, while the date text becomes null.
                if (expirationDateUiModel != null) {
                    // read listItemModel.expirationDateUiModel.expirationDate
                    expirationDateUiModelExpirationDate = expirationDateUiModel.getExpirationDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three writes share one mask because the single model feeds them all.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedListItemModel);
            TextViewBindingAdapter.setText(this.titleText, listItemModelCouponName);
            TextViewBindingAdapter.setText(this.expirationText, expirationDateUiModelExpirationDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
