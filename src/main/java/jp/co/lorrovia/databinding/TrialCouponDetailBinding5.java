/*
 * Binds a big circle point, a point text and a stock point label to a TrialCouponDetailUiModel,
 * and offers static inflate methods that build the binding from a layout. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with the default binding component, which returns the
 * binding for the layout named there.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TrialCouponDetailBinding5 extends ViewDataBinding {

    @NonNull
    public final LDIBigCirclePoint bigCirclePoint;
    @NonNull
    public final LDITextView pointText;
    @NonNull
    public final LDILabelStockPoint stockPoint;

    @Bindable
    public TrialCouponDetailUiModel mTrialCouponDetail;

    public TrialCouponDetailBinding5(Object bindingComponent, View root, LDIBigCirclePoint bigCirclePoint, LDITextView pointText, LDILabelStockPoint stockPoint) {
        super(bindingComponent, root, 0);
        this.bigCirclePoint = bigCirclePoint;
        this.pointText = pointText;
        this.stockPoint = stockPoint;
    }

    public abstract void setTrialCouponDetail(@Nullable TrialCouponDetailUiModel trialCouponDetail);

    @Nullable
    public TrialCouponDetailUiModel getTrialCouponDetail() {
        return mTrialCouponDetail;
    }

    public static final int NO_INCLUDE_ID = 0;

    @androidx.annotation.NonNull
    public static TrialCouponDetailBinding5 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, so the named layout must produce this binding type or
        // the cast throws ClassCastException.
        return (TrialCouponDetailBinding5) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_coupon_reservation_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TrialCouponDetailBinding5 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the inflated view is added nowhere and
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }
}
