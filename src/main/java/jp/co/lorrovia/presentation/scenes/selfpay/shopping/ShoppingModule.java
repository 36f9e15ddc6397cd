package jp.co.lorrovia.presentation.scenes.selfpay.shopping;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class ShoppingModule {
  @Module
  @e_2
  public abstract static class ShoppingBinds {}

  @Module
  @e_2
  public static final class ShoppingProvides {}
}
