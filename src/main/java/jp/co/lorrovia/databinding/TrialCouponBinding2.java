/*
 * Binds a trial coupon model to a card: a point badge, seven tag badges, card clickability, the
 * coupon name with its colour, and the expiration text. setTrialCoupon stores the model, raises
 * bit 0 and schedules a rebind. executeBindings copies and clears the mask under the lock, reads
 * the coupon and its nested tag model, and resolves the name colour from a resource id. It then
 * writes every view in one pass. The card view from slot 0 is held in a field declared in this
 * class.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel;

public class TrialCouponBinding2 extends TrialCouponBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    // Bit 0: trial coupon changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;
    /**
     * Holds the view from slot 0. Its clickability is rewritten on every binding pass.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardView;

    static {
        viewIndexMap.put(R.id.guidelineStart, 11);
        viewIndexMap.put(R.id.guidelineEnd, 12);
        viewIndexMap.put(R.id.tagContainer, 13);
        viewIndexMap.put(R.id.anchorDiscountTag, 14);
        viewIndexMap.put(R.id.anchorCouponTag, 15);
        viewIndexMap.put(R.id.anchorLoppiOnlyTag, 16);
        viewIndexMap.put(R.id.anchorFewTag, 17);
        viewIndexMap.put(R.id.anchorNearExpiredTag, 18);
        viewIndexMap.put(R.id.anchorNewTag, 19);
        viewIndexMap.put(R.id.overflowHider, 20);
        viewIndexMap.put(R.id.imgCouponThumbnail, 21);
        viewIndexMap.put(R.id.labelExpirationDate, 22);
    }

    public TrialCouponBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 23 views, using viewIndexMap for the ids at slots 11 to 22.
        this(bindingComponent, root, TrialCouponBinding2.mapBindings(bindingComponent, root, 23, null, viewIndexMap));
    }

    private TrialCouponBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot, or construction throws. The superclass
        // receives eleven views, and slot 0 is not among them.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM) bindings[1]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[4]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM) bindings[3]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[5]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[6]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM) bindings[7]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[8]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[10]
            );
        // Tags are cleared on the bound views, while the image view from slot 21 is left as is.
        this.point.setTag(null);
        this.rectangleOne.setTag(null);
        this.rectangleTwo.setTag(null);
        this.roundedBadge.setTag(null);
        this.rectangleThree.setTag(null);
        this.roundedBadgeTwo.setTag(null);
        this.roundedBadgeThree.setTag(null);
        this.roundedBadgeFour.setTag(null);
        // Slot 0 is not a superclass argument, so it is stored here. This assignment must come
        // before its setTag call and before the first bind.
        this.cardView = (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0];
        this.cardView.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 mask with bit 1, which 0x3 matches, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 is handled, and any other id returns false. The cast throws if the value is
        // not a TrialCouponUiModel.
        if (52 == variableId) {
            setTrialCoupon((jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTrialCoupon(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponUiModel TrialCoupon) {
        // The model is stored before the bit is raised, so the scheduled pass sees it. Example:
        // setTrialCoupon alone gives mask 0x1, and 0x1 & 0x3 = 0x1 triggers the full refresh.
        this.mTrialCoupon = TrialCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of variable 52 are notified before the rebind is scheduled.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock. A setter running during the pass raises a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trialCouponName = null;
        jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponUiModel trialCoupon = mTrialCoupon;
        java.lang.String trialCouponPoint = null;
        // These defaults are used when trialCoupon or its tag model is null. Since 0 is
        // View.VISIBLE, all seven badges show, the card is not clickable, and the point, coupon
        // type and texts are null.
        jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint.PointCouponType trialCouponCouponType = null;
        int trialCouponTagContainerNearExpiredTagVisibilityTrialCouponTrialCouponNearExpiredTagVisibility = 0;
        int trialCouponTagContainerNewTagVisibilityTrialCouponTrialCouponNewTagVisibility = 0;
        boolean trialCouponIsClickable = false;
        TrialCouponTagUiModel trialCouponTagContainer = null;
        int trialCouponTagContainerLoppiOnlyTagVisibilityTrialCouponTrialCouponLoppiOnlyTagVisibility = 0;
        int trialCouponTagContainerDiscountTagVisibilityTrialCouponTrialCouponDiscountTagVisibility = 0;
        int trialCouponTagContainerFewTagVisibilityTrialCouponTrialCouponFewTagVisibility = 0;
        int trialCouponTagContainerCouponTagVisibilityTrialCouponTrialCouponCouponTagVisibility = 0;
        int trialCouponTagContainerStopTagVisibilityTrialCouponTrialCouponStopTagVisibility = 0;
        int trialCouponColorResId = 0;
        int trialCouponColor = 0;
        java.lang.String trialCouponExpirationDate = null;

        // One mask covers both bits because a single model feeds every view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (trialCoupon != null) {
                    trialCouponColorResId = trialCoupon.getCouponNameColor();
                    trialCouponIsClickable = trialCoupon.getCouponClickable();
                    trialCouponName = trialCoupon.getCouponName();
                    trialCouponExpirationDate = trialCoupon.getExpirationDate();
                    trialCouponTagContainer = trialCoupon.getTagUiModel();
                    trialCouponPoint = trialCoupon.getPoint();
                    trialCouponCouponType = trialCoupon.getPointState();
                }
                // The colour resource id is turned into an actual colour with the root view's
                // context; the name text uses it below.
                trialCouponColor = ContextCompat.getColor(getRoot().getContext(), trialCouponColorResId);
                    // Tag visibilities come from the nested model and are read only when both the
                    // coupon and its tag model are non-null.
                    if (trialCouponTagContainer != null) {
                        trialCouponTagContainerNearExpiredTagVisibilityTrialCouponTrialCouponNearExpiredTagVisibility = trialCouponTagContainer.getNearExpiredTagVisibility();
                        trialCouponTagContainerCouponTagVisibilityTrialCouponTrialCouponCouponTagVisibility = trialCouponTagContainer.getCouponTagVisibility();
                        trialCouponTagContainerDiscountTagVisibilityTrialCouponTrialCouponDiscountTagVisibility = trialCouponTagContainer.getDiscountTagVisibility();
                        trialCouponTagContainerNewTagVisibilityTrialCouponTrialCouponNewTagVisibility = trialCouponTagContainer.getNewTagVisibility();
                        trialCouponTagContainerLoppiOnlyTagVisibilityTrialCouponTrialCouponLoppiOnlyTagVisibility = trialCouponTagContainer.getLoppiOnlyTagVisibility();
                        trialCouponTagContainerStopTagVisibilityTrialCouponTrialCouponStopTagVisibility = trialCouponTagContainer.getStopTagVisibility();
                        trialCouponTagContainerFewTagVisibilityTrialCouponTrialCouponFewTagVisibility = trialCouponTagContainer.getFewTagVisibility();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The point widget receives the point text and the coupon type, which is taken from
            // the coupon's point state.
            this.point.setPoint(trialCouponPoint);
            this.point.setCouponType(trialCouponCouponType);
            // Each badge view takes exactly one tag visibility. These lines are the only place a
            // tag getter is tied to its view.
            this.rectangleOne.setVisibility(trialCouponTagContainerCouponTagVisibilityTrialCouponTrialCouponCouponTagVisibility);
            this.rectangleTwo.setVisibility(trialCouponTagContainerDiscountTagVisibilityTrialCouponTrialCouponDiscountTagVisibility);
            this.roundedBadge.setVisibility(trialCouponTagContainerFewTagVisibilityTrialCouponTrialCouponFewTagVisibility);
            this.rectangleThree.setVisibility(trialCouponTagContainerLoppiOnlyTagVisibilityTrialCouponTrialCouponLoppiOnlyTagVisibility);
            this.roundedBadgeTwo.setVisibility(trialCouponTagContainerNearExpiredTagVisibilityTrialCouponTrialCouponNearExpiredTagVisibility);
            this.roundedBadgeThree.setVisibility(trialCouponTagContainerNewTagVisibilityTrialCouponTrialCouponNewTagVisibility);
            this.roundedBadgeFour.setVisibility(trialCouponTagContainerStopTagVisibilityTrialCouponTrialCouponStopTagVisibility);
            // Clickability follows getCouponClickable and is false when no coupon is set.
            this.cardView.setClickable(trialCouponIsClickable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, trialCouponName);
                // The text colour is set after the text on the same view, and both come from the
                // same snapshot of the model.
                this.textOne.setTextColor(trialCouponColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, trialCouponExpirationDate);
        }
    }
}
