package jp.co.lorrovia.presentation.scenes.selfpay.payment;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class PaymentBottomSheetViewModelFactory implements Factory<Object> {
  /**
   * Builds a fresh view model on every call; its constructor takes no dependencies.
   */
  @Override
  public final Object get() {
    return new PaymentBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    static {
      new PaymentBottomSheetViewModelFactory();
    }
  }
}
