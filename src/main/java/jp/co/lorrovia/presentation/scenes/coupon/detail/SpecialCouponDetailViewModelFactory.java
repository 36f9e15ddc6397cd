package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class SpecialCouponDetailViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Returns a class name String; the instance built at class init is discarded.
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SpecialCouponDetailViewModelFactory();
    }
  }
}
