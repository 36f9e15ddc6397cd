/*
 * Binds a point special-coupon detail screen from two inputs. The first is an int used as a
 * label's visibility; the second is a detail model whose coupon, point state and remaining-point
 * parts drive a big circle point view and a stock-point label. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them and updates only the views whose inputs changed. Bit 0x1 marks the int, 0x2 the
 * model and 0x4 a full invalidation, which both view groups treat as a change.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * ポイントSPクーポン詳細のビューバインディング実装クラスです。
 */
public class PointSpecialCouponDetailBinding2 extends PointSpecialCouponDetailBinding {

    /**
     * 再バインドが必要な項目を表すフラグ
     */
    public long dirtyFlags = -1L;
    /**
     * IDを持つViewとバインディング配列の位置の対応表
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 8 are found by view ID, and the constructor passes none of them on. Slots 0
        // to 3 are absent from this table and are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.labelPointsForReservation, 6);
        sViewsWithIds.put(R.id.labelAlert, 7);
        sViewsWithIds.put(R.id.labelAlert2, 8);
    }

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param root Root View
     */
    public PointSpecialCouponDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ScrollView at 0, three bound views at 1 to 3 and the five ID-only
        // views. The array is built once and handed to the private constructor, so every cast
        // reads the same mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * 一度だけ取得したバインディング配列で初期化します。
     */
    private PointSpecialCouponDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the big circle point, slot 3 to the text view and slot 1 to the
        // stock-point label. If a layout change moves these views, these indices and the slot
        // count must change together.
        super(bindingComponent, root, (LDIBigCirclePoint) bindings[2]
                , (LDITextView) bindings[3]
                , (LDILabelStockPoint) bindings[1]);
        // Clearing the tags stops the markers that mapBindings used to find these views from
        // staying on them after mapping.
        this.bigCirclePoint.setTag(null);
        this.label.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.stockPoint.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get their initial
        // values even if no setter is ever called.
        invalidateAll();
    }

    /**
     * ビューの変更を無効化します。
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x4 lies in both masks that executeBindings tests
            // (0x6 and 0x5), so the next pass rewrites every view group.
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * 保留中のバインディングが存在すれば、true を返します。
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 変数更新時にコールされます。
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value for id 38 is unboxed from Integer, so null throws NullPointerException and any
        // other type throws ClassCastException. Id 52 accepts null. Unknown ids return false,
        // telling the caller this layout does not use that variable.
        if (38 == variableId) {
            setPointValue((Integer) variable);
        }
        else if (52 == variableId) {
            setSpecialCouponDetail((jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ViewModel更新時にコールされます。
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ビューの再描画を行います。
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own rebind, instead of having its change lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The inputs are read into locals once, so the rest of the pass works on one consistent
        // snapshot.
        int pointValue = mPointValue;
        jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel specialCouponDetail = mSpecialCouponDetail;
        jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel specialCoupon = null;
        java.lang.String pointSpecialCouponUsePoint = null;
        jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint.PointCardType2 remainingPointPointMode = null;
        java.lang.String remainingPointRemainingPoints = null;
        jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint.PointCouponType specialCouponDetailPointState = null;
        int remainingPointPointLabelResId = 0;
        jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel remainingPoint = null;

        // The 0x6 mask matches a new detail model (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null model every local stays null or 0, so the views below are set to
                    // those values rather than left as they were.
                    if (specialCouponDetail != null) {
                        // read specialCouponDetail.pointSpecialCoupon
                        specialCoupon = specialCouponDetail.getPointSpecialCouponUiModel();
                        // read specialCouponDetail.pointState
                        specialCouponDetailPointState = specialCouponDetail.getPointState();
                        // read specialCouponDetail.remainingPoint
                        remainingPoint = specialCouponDetail.getRemainingPointUiModel();
                    }


                    if (specialCoupon != null) {
                        // read specialCouponDetail.pointSpecialCoupon.usePoint
                        pointSpecialCouponUsePoint = specialCoupon.getUsePoint();
                    }


                    if (remainingPoint != null) {
                        // read specialCouponDetail.remainingPoint.remainingPoints
                        remainingPointRemainingPoints = remainingPoint.getRemainingPoints();
                        // read specialCouponDetail.remainingPoint.pointMode
                        remainingPointPointMode = remainingPoint.getPointMode();
                        // read specialCouponDetail.remainingPoint.pointLabelResId
                        remainingPointPointLabelResId = remainingPoint.getPointLabelResId();
                    }
        }
        // Example: after only setPointValue the flags are 0x1. Since 0x1 & 0x6 is 0, this block is
        // skipped; since 0x1 & 0x5 is 1, only the label visibility is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.bigCirclePoint.setPoint(pointSpecialCouponUsePoint);
            this.bigCirclePoint.setCouponType(specialCouponDetailPointState);
            this.stockPoint.setPoints(remainingPointRemainingPoints);
            // When the remaining-point part is null, resource id 0 is passed here.
            this.stockPoint.setLabel(remainingPointPointLabelResId);
            this.stockPoint.setPointMode(remainingPointPointMode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int goes straight to setVisibility, so it must be a View visibility constant
            // such as View.VISIBLE or View.GONE.
            this.label.setVisibility(pointValue);
        }
    }
    /**
     * ラベルの表示状態を設定します。
     * @param pointValue ラベルの表示状態
     */
    @Override
    public final void setPointValue(int pointValue) {
        this.mPointValue = pointValue;
            // The bit is ORed in, so a pending model change (0x2) is kept. Listeners for id 38 are
            // notified before the rebind request.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
    }
    /**
     * ポイントSPクーポンを設定します。
     * @param specialCouponDetail ポイントSPクーポンの詳細情報
     */
    @Override
    public final void setSpecialCouponDetail(@Nullable jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel specialCouponDetail) {
        this.mSpecialCouponDetail = specialCouponDetail;
            // Follows the same pattern as setPointValue, with bit 0x2 and id 52; only the
            // reference to the model is stored.
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
    }

}
