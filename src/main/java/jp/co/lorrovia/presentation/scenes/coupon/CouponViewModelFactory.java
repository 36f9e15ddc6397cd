/*
 * A Dagger factory whose get() answers with the fully qualified CouponViewModel class name, given
 * as a plain string.
 */
package jp.co.lorrovia.presentation.scenes.coupon;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CouponViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first initialized.
      new CouponViewModelFactory();
    }
  }
}
