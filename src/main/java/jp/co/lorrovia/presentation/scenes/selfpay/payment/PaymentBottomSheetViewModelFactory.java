/*
 * Builds PaymentBottomSheetViewModel instances for Dagger through the Factory interface, using a
 * constructor with no arguments to inject.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.payment;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentBottomSheetViewModelFactory implements Factory<Object> {
  @Override
  public final Object get() {
    // Each call creates a fresh view model; nothing is cached.
    return new PaymentBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    static {
      // Runs once, on first initialization of InstanceHolder; the factory is not stored.
      new PaymentBottomSheetViewModelFactory();
    }
  }
}
