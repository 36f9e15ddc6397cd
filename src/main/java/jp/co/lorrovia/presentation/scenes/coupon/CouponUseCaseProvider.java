package jp.co.lorrovia.presentation.scenes.coupon;

/**
 * Holds no state, so no call to get() can ever return a value.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class CouponUseCaseProvider implements dagger.internal.h_2 {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
