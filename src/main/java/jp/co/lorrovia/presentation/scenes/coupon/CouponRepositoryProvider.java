/*
 * A Dagger factory whose get() never returns an object, so every request made through it ends in
 * an exception.
 */
package jp.co.lorrovia.presentation.scenes.coupon;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CouponRepositoryProvider implements dagger.internal.Factory {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
