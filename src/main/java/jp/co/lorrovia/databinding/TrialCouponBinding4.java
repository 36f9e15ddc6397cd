/*
 * Binds a home trial coupon model to a card. Three tag views take their visibility from a tag
 * model nested in the coupon model, three point text views take text colors, and the footer shows
 * the coupon name. setUiModel and invalidateAll set bits in mDirtyFlags under the lock and request
 * a rebind. When either bit is set, executeBindings reads and clears the bits, unpacks the model
 * and its tag model, and applies every value.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponItemUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.lorrovia.presentation.view.TextColorUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TrialCouponBinding4 extends TrialCouponBinding3 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven views found only by id use slots 8 to 14; slots 1 to 7 are bound and slot 0 is the
        // root card.
        sViewsWithIds.put(R.id.anchorFewTag, 11);
        sViewsWithIds.put(R.id.anchorNearExpiredTag, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.pointContainer, 14);
        sViewsWithIds.put(R.id.tagContainer, 10);
        sViewsWithIds.put(R.id.thumbnailContainer, 8);
        sViewsWithIds.put(R.id.imgThumbnail, 9);
    }

    public TrialCouponBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private TrialCouponBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Of the views found only by id, only slot 9, imgThumbnail, is passed to the superclass.
        super(bindingComponent, root, ((LDIImageView) bindings[9])
            , ((LDITextView) bindings[1])
            , ((LDITextView) bindings[2])
            , ((LDITextView) bindings[3])
            , ((FallbackLineSpacingNoneTextView) bindings[7])
            , ((FallbackLineSpacingNoneTextView) bindings[6])
            , ((FallbackLineSpacingNoneTextView) bindings[5])
            , ((LDITextView) bindings[4])
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        this.body1.setTag(null);
        this.body2.setTag(null);
        final LDICardView b0 = (LDICardView) bindings[0];
        b0.setTag(null);
        this.body3.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 and the model bit 0x1 both fall within the 0x3 mask
                // read by executeBindings. This call in the constructor replaces the all-ones
                // start value.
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
        // 52 is the binding variable id of the ui model
        if (52 == variableId) {
            // Other ids return false without touching the model.
            setUiModel((HomeTrialCouponItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable HomeTrialCouponItemUiModel TrialCoupon) {
        this.mUiModel = TrialCoupon;
        synchronized(this) {
            // 0x1 & 0x3 is non-zero, so setting a model rebinds all seven bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; only the model variable triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextColorUiModel trialCouponPointSuffixColor = null;
        int trialCouponTagShowNewTag = 0;
        int trialCouponTagShowFewTag = 0;
        TextColorUiModel trialCouponPointColor = null;
        String trialCouponCouponName = null;
        int trialCouponTagShowNearExpiredTag = 0;
        HomeTrialCouponItemUiModel trialCoupon = this.mUiModel;
        TrialCouponTagUiModel trialCouponTag = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null coupon leaves the tag model, both colors and the name null.
                    if (trialCoupon != null) {
                        trialCouponTag = trialCoupon.getTrialCouponUiModel();
                        trialCouponCouponName = trialCoupon.getCouponName();
                        trialCouponPointSuffixColor = trialCoupon.getPointSuffixColor();
                        trialCouponPointColor = trialCoupon.getPointColor();
                    }


                    // The tag model is null-checked separately. If it or the coupon is null, all
                    // three tag views get visibility 0, which is View.VISIBLE.
                    if (trialCouponTag != null) {
                        trialCouponTagShowFewTag = trialCouponTag.getFewTagVisibility();
                        trialCouponTagShowNearExpiredTag = trialCouponTag.getNearExpiredTagVisibility();
                        trialCouponTagShowNewTag = trialCouponTag.getNewTagVisibility();
                    }

                // caption follows the new-tag value, title the few-tag value and subtitle the
                // near-expired value.
                this.caption.setVisibility(trialCouponTagShowNewTag);
                this.title.setVisibility(trialCouponTagShowFewTag);
                this.subtitle.setVisibility(trialCouponTagShowNearExpiredTag);
                // body1 gets the point suffix color, while body2 and body3 share the point color.
                TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.body1, trialCouponPointSuffixColor);
                TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.body2, trialCouponPointColor);
                TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.body3, trialCouponPointColor);
                TextViewBindingAdapter.setText(this.footer, trialCouponCouponName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
