package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class AppCouponDetailViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Yields the view model's class name as a String, not a view model.
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      new AppCouponDetailViewModelFactory();
    }
  }
}
