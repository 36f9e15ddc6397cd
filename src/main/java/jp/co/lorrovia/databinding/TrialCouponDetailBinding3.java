package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCircleIcon;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;

public abstract class TrialCouponDetailBinding3 extends ViewDataBinding {
  /**
   * The value is assigned in the static block rather than in the declaration, and this class
   * itself never reads it.
   */
  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
  }

  @Bindable
  public TrialCouponDetailViewModel mViewModel;

  @NonNull
  public final LDIBigCircleIcon bigCircleIcon;

  @NonNull
  public final LDILabelStockPoint stockPointLabel;

  public TrialCouponDetailBinding3(Object _bindingComponent, View _root,
      LDIBigCircleIcon bigCircleIcon, LDILabelStockPoint stockPointLabel) {
    // One observable field is watched, so changes to it can rebind the icon and label without
    // calling setViewModel again.
    super(_bindingComponent, _root, 1);
    this.bigCircleIcon = bigCircleIcon;
    this.stockPointLabel = stockPointLabel;
  }

  /**
   * Abstract. The subclass stores the model and schedules the rebind, and getViewModel reads
   * mViewModel back.
   */
  public abstract void setViewModel(@Nullable TrialCouponDetailViewModel viewModel);

  @Nullable
  public TrialCouponDetailViewModel getViewModel() {
      return mViewModel;
  }

    @NonNull
    public static TrialCouponDetailBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_coupon_reservation_completion with the default binding component. The
        // cast throws ClassCastException if that layout's binding is not of this type.
        return (TrialCouponDetailBinding3) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_coupon_reservation_completion, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrialCouponDetailBinding3 inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is not attached and gets no layout
        // parameters from a parent.
        return (TrialCouponDetailBinding3) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.dialog_coupon_reservation_completion, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
