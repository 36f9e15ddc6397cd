package jp.co.lorrovia.presentation.scenes.coupon.detail;

@z4.a_2
public final class PointSpecialCouponDetailModuleHolder {
  /**
   * Both nested types are empty; only their annotations give them any effect.
   */
  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindingsModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class Builder {
  }
}
