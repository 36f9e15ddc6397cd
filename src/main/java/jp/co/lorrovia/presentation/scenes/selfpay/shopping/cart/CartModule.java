package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart;

import dagger.hilt.e_2;
import p4.h_2;

@z4.a_2
public final class CartModule {
  @h_2
  @e_2
  public abstract static class CartBinds {}

  @h_2
  @e_2
  public static final class CartProvides {}
}
