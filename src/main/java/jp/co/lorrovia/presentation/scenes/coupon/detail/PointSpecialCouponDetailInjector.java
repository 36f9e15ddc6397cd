package jp.co.lorrovia.presentation.scenes.coupon.detail;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface PointSpecialCouponDetailInjector {
  /**
   * p() in the base activity must implement this, or its cast fails.
   */
  void inject(PointSpecialCouponDetailActivity activity);
}
