package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout;

import dagger.hilt.e_2;
import p4.h_2;

@z4.a_2
public final class CheckOutModule {
  @h_2
  @e_2
  public abstract static class CheckOutBinds {}

  @h_2
  @e_2
  public static final class CheckOutProvides {}
}
