package jp.co.lorrovia.presentation.scenes.mybox.payment;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.r_2;

@ScopeMetadata
@r_2
@dagger.internal.e_2
public final class PaymentFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
