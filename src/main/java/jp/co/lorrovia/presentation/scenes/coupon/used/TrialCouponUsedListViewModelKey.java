/*
 * A Dagger factory whose get() returns TrialCouponUsedListViewModel's fully qualified name as a
 * string key, so renaming or moving that class means editing this literal too.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrialCouponUsedListViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel";
  }

  public static final class InstanceHolder {
    static {
      new TrialCouponUsedListViewModelKey();
    }
  }
}
