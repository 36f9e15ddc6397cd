package jp.co.lorrovia.presentation.scenes.coupon;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ReducedTaxRateViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Returns the view model's qualified class name as a String, never an instance.
    return "jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ReducedTaxRateViewModelFactory();
    }
  }
}
