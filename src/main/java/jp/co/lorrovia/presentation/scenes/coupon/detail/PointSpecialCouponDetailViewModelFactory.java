/*
 * A Dagger factory whose get() returns the fully qualified PointSpecialCouponDetailViewModel class
 * name as a string, not an instance of that view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PointSpecialCouponDetailViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Runs only once, when InstanceHolder is first initialized.
      new PointSpecialCouponDetailViewModelFactory();
    }
  }
}
