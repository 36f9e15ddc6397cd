/*
 * A Dagger factory whose get() gives back the fully qualified SpecialCouponDetailViewModel class
 * name as a string rather than a view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SpecialCouponDetailViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Constructed once, during the static initialization of InstanceHolder.
      new SpecialCouponDetailViewModelFactory();
    }
  }
}
