package jp.co.lorrovia.presentation.scenes.coupon;

/**
 * Holds no state; every get() call ends in the same exception.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class CouponRepositoryProvider implements dagger.internal.h_2 {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
