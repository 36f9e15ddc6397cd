package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class CartModule {
  @Module
  @e_2
  public abstract static class CartBinds {}

  @Module
  @e_2
  public static final class CartProvides {}
}
