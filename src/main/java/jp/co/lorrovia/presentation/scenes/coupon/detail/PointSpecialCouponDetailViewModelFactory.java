package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class PointSpecialCouponDetailViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Returns the class name String; the instance built at class init is kept nowhere.
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PointSpecialCouponDetailViewModelFactory();
    }
  }
}
