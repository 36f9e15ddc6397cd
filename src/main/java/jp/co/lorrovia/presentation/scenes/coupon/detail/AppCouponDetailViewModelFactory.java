/*
 * A Dagger factory whose get() returns the fully qualified AppCouponDetailViewModel class name as
 * a string, not a view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AppCouponDetailViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Built once, on the first initialization of InstanceHolder.
      new AppCouponDetailViewModelFactory();
    }
  }
}
