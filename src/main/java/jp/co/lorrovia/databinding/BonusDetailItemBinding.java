/*
 * Binds one row of the point detail list. A CouponSelection supplies the two texts, and a
 * BonusPointGroupItemUiModel supplies the button model, the button visibility and the enabled
 * state of both texts. Each setter stores its model, sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears all bits under the lock and updates only the
 * views whose source bits are set. Bit 0x4 is set only by invalidateAll and lies inside both
 * masks, so a full invalidation rewrites every bound view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.coupon.state.CouponSelection;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointGroupItemUiModel;
import jp.co.lorrovia.presentation.view.ButtonUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * POINT詳細画面リストの生成を担う。
 */
public class BonusDetailItemBinding extends BonusPointDetailBinding  {

    /**
     * Maps the two views that have ids but no bound values to their slots in the bindings array:
     * imgGoodsThumbnail to 4 and divider to 5. Slots 0 to 3 are the views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgGoodsThumbnail, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public BonusDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 passed to mapBindings must be one more than the highest slot used, which is 5
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BonusDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 4, 2 and 1 in the order the superclass constructor takes them. Slot 0,
        // the root ConstraintLayout, is not kept as a field here.
        super(bindingComponent, root
            , (LDIButtonFilled) bindings[3]
            , (LDIImageView) bindings[4]
            , (FallbackLineSpacingNoneTextView) bindings[2]
            , (FallbackLineSpacingNoneTextView) bindings[1]
            );
        // Clears the layout tags on the bound views after mapBindings has used them to find the
        // slots. setRootTag then records this binding on the root view.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every view field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No setter uses 0x4, and 0x4 matches both 0x5 and 0x6,
                // so the next pass writes all six view properties even when both models are null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set by a setter or by invalidateAll, or while
            // mDirtyFlags still holds its all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 52 are the two variables this binding accepts. A wrong object type behind a
        // matching id throws ClassCastException at the cast. Any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setRingModel((CouponSelection) variable);
        }
        else if (52 == variableId) {
            setDetailViewModel((BonusPointGroupItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRingModel(@Nullable CouponSelection ringModel) {
        // Stores the model before raising bit 0x1. notifyPropertyChanged(22) informs property
        // listeners, and requestRebind schedules the pass that reads the model.
        this.mRingModel = ringModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setDetailViewModel(@Nullable BonusPointGroupItemUiModel detailViewModel) {
        this.mDetailViewModel = detailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither model is observed field by field, so this never reports a change. New values
        // reach the views only through the two setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A setter that runs during this pass
            // therefore sets bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model once into a local, so the whole pass uses one consistent value.
        CouponSelection ringModel = mRingModel;
        BonusPointGroupItemUiModel detailViewModel = mDetailViewModel;
        java.lang.String ringModelCouponType = null;
        java.lang.String ringModelCouponName = null;
        int detailViewModelButtonVisibility = 0;
        ButtonUiModel detailViewModelButtonModel = null;
        boolean detailViewModelNameAndDescriptionEnabled = false;

        // Mask 0x5 is ringModel's bit or the invalidate bit. With a null ringModel both strings
        // stay null, so both texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ringModel != null) {
                    // read ringModel.couponType
                    ringModelCouponType = ringModel.getCouponType();
                    // read ringModel.couponName
                    ringModelCouponName = ringModel.getCouponName();
                }
        }
        // Mask 0x6 is detailViewModel's bit or the invalidate bit. A null model leaves visibility
        // 0 (View.VISIBLE), a null button model and false, so the button shows and both texts are
        // disabled.
        if ((dirtyFlags & 0x6L) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.buttonVisibility
                    detailViewModelButtonVisibility = detailViewModel.getButtonVisibility();
                    // read detailViewModel.buttonModel
                    detailViewModelButtonModel = detailViewModel.getButtonModel();
                    // read detailViewModel.nameAndDescriptionEnabled
                    detailViewModelNameAndDescriptionEnabled = detailViewModel.getNameAndDescriptionEnabled();
                }
        }
        // The masks are tested again here so all reads finish before any view is written. For
        // example, flags of 0x1 alone skip this block and only reset the two texts.
        if ((dirtyFlags & 0x6L) != 0) {

            ButtonUiModel.ButtonUiModelBindingAdapters.bindButton(this.actionButton, detailViewModelButtonModel);
            this.actionButton.setVisibility(detailViewModelButtonVisibility);
            descriptionText.setEnabled(detailViewModelNameAndDescriptionEnabled);
            titleText.setEnabled(detailViewModelNameAndDescriptionEnabled);
        }
        // descriptionText receives the coupon type and titleText the coupon name, both from
        // ringModel.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ringModelCouponType);
            TextViewBindingAdapter.setText(this.titleText, ringModelCouponName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ringModel
        flag 1 (0x2L): detailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
