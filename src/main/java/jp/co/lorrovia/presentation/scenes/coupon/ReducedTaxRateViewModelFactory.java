/*
 * A Dagger factory whose get() returns the fully qualified ReducedTaxRateViewModel class name as a
 * string rather than an instance.
 */
package jp.co.lorrovia.presentation.scenes.coupon;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ReducedTaxRateViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel";
  }

  public static final class InstanceHolder {
    static {
      // Constructed once, during the static initialization of InstanceHolder.
      new ReducedTaxRateViewModelFactory();
    }
  }
}
