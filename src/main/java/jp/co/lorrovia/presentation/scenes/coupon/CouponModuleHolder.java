package jp.co.lorrovia.presentation.scenes.coupon;

@z4.a_2
public final class CouponModuleHolder {
  /**
   * Both nested types are empty; only their annotations give them any effect.
   */
  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class BindingsModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public static final class Builder {
  }
}
