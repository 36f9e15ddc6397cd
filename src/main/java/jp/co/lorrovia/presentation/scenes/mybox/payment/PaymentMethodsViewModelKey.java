/*
 * Dagger factory whose get() returns the fully qualified class name of PaymentMethodsViewModel as
 * a string key; the nested InstanceHolder constructs one key when initialized.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodsViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new PaymentMethodsViewModelKey();
    }
  }
}
