/*
 * Binds a coupon detail view holding a big circle point widget, a label and a stock point label,
 * with two bindable values: a coupon detail UI model and an int point value. The static inflate
 * methods build it from a fixed layout resource using the default binding component. A subclass
 * implements the abstract setters.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class PointSpecialCouponDetailBinding extends ViewDataBinding {
    @Bindable
    public PointSpecialCouponDetailUiModel mSpecialCouponDetail;
    /**
     * As a primitive int, this reads 0 rather than null before any setPointValue call.
     */
    @Bindable
    public int mPointValue;
    @NonNull
    public final LDIBigCirclePoint bigCirclePoint;
    @NonNull
    public final LDITextView label;
    @NonNull
    public final LDILabelStockPoint stockPoint;

    public PointSpecialCouponDetailBinding(Object _bindingComponent, View _root, LDIBigCirclePoint bigCirclePoint, LDITextView label, LDILabelStockPoint stockPoint) {
        super(_bindingComponent, _root, 0);
        this.bigCirclePoint = bigCirclePoint;
        this.label = label;
        this.stockPoint = stockPoint;
    }

    /**
     * A subclass must implement this; null is allowed.
     */
    public abstract void setSpecialCouponDetail(@Nullable PointSpecialCouponDetailUiModel specialCouponDetail);

    @Nullable
    public PointSpecialCouponDetailUiModel getSpecialCouponDetail() {
        return mSpecialCouponDetail;
    }

    public abstract void setPointValue(int pointValue);

    @Nullable
    public int getPointValue() {
        return mPointValue;
    }

    public static final int defaultFlags = 0;

    @androidx.annotation.NonNull
    public static PointSpecialCouponDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the fixed layout and returns its binding, cast here; root and
        // attachToRoot only control the parent and whether the view is attached.
        return (PointSpecialCouponDetailBinding) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_point_special_coupon_issue_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PointSpecialCouponDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // itself.
        return inflate(inflater, null, false);
    }
}
