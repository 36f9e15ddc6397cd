package jp.co.lorrovia.presentation.scenes.selfpay.shopping;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class ShoppingViewModelFactory implements Factory<Object> {
  @Override
  public final Object get() {
    throw null;
  }
}
