/*
 * Binds a trial coupon detail model to a big point circle, a notice text and a stock point label
 * inside a scroll view. setTrialCouponDetail stores the model and sets bit 0x1, and invalidateAll
 * sets 0x2. When either bit is set, executeBindings reads the model and its nested remaining-point
 * model and pushes the values to the three views. No LiveData is observed, so the views only
 * refresh when the model object is set again.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TrialCouponDetailBinding6 extends TrialCouponDetailBinding5  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Slots 4 to 7 hold guideline and label views that carry ids but no binding expressions.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.labelPointsForReservation, 6);
        sViewsWithIds.put(R.id.labelAlert, 7);
    }

    public TrialCouponDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the ScrollView root, 1 to 3 are the bound views, and 4 to 7 are the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TrialCouponDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor: the big circle from slot
        // 2, the text from slot 3, then the stock label from slot 1.
        super(bindingComponent, root, 
            (LDIBigCirclePoint) bindings[2]
            , (LDITextView) bindings[3]
            , (LDILabelStockPoint) bindings[1]
            );
        // These views are only cast into locals and not kept, since nothing binds to them.
        Guideline guidelineEnd = (Guideline) bindings[5];
        Guideline guidelineStart = (Guideline) bindings[4];
        LDITextView labelAlert = (LDITextView) bindings[7];
        LDITextView labelPointsForReservation = (LDITextView) bindings[6];
        this.bigCirclePoint.setTag(null);
        this.pointText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.stockPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; both it and the model bit 0x1 fall inside the
                // 0x3 mask used in executeBindings.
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
        // Variable id 52 is routed to the typed setter. Any other id returns false.
        if (52 == variableId) {
            setTrialCouponDetail((TrialCouponDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTrialCouponDetail(@Nullable TrialCouponDetailUiModel TrialCouponDetail) {
        // The field is written before the flag is set, so the pass triggered by this call reads
        // the new model.
        this.mTrialCouponDetail = TrialCouponDetail;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh that has not yet run is
            // not lost.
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
        // Copies and clears the flags under the lock, so a model set during the pass triggers
        // another pass rather than being missed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrialCouponDetailUiModel trialCouponDetail = mTrialCouponDetail;
        // These defaults are what the views receive when the model is null: null texts and modes,
        // visibility 0 and label resource 0.
        String pointDiscount = null;
        String remainingPoints = null;
        LDILabelStockPoint.PointCardType2 stockPointMode = null;
        LDICirclePoint.PointCouponType couponType = null;
        int stockPointStringRes = 0;
        int noticeVisibility = 0;

        // Mask 0x3 is true for either the model bit or the full-refresh bit, so any pending rebind
        // reads the whole model.
        if ((dirtyFlags & 0x3L) != 0) {
                RemainingPointUiModel remainingPoint = null;
                if (trialCouponDetail != null) {
                    noticeVisibility = trialCouponDetail.getNoticeVisibility();
                    pointDiscount = trialCouponDetail.getPoint();
                    couponType = trialCouponDetail.getPointState();
                    remainingPoint = trialCouponDetail.getRemainingPointUiModel();
                }
                // The remaining-point values are read only when the nested model exists. A null
                // nested model leaves the stock label with a null count, a null mode and resource
                // 0.
                if (remainingPoint != null) {
                    remainingPoints = remainingPoint.getRemainingPoints();
                    stockPointMode = remainingPoint.getPointMode();
                    stockPointStringRes = remainingPoint.getPointLabelResId();
                }
        }
        // The views are written under the same mask as the read, so every pass that read the model
        // also updates all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bigCirclePoint.setPoint(pointDiscount);
            this.bigCirclePoint.setCouponType(couponType);
            this.pointText.setVisibility(noticeVisibility);
            this.stockPoint.setPoints(remainingPoints);
            // The int resource is boxed before being passed to setLabel, so a missing nested model
            // yields Integer 0 rather than null.
            this.stockPoint.setLabel(Integer.valueOf(stockPointStringRes));
            this.stockPoint.setPointMode(stockPointMode);
        }
    }
}
