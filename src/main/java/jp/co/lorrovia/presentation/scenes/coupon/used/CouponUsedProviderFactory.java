/*
 * A stateless Dagger factory built through its public no-argument constructor; the empty qualifier
 * and scope metadata leave its binding unqualified and unscoped.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponUsedProviderFactory implements dagger.internal.Factory {
  public CouponUsedProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
