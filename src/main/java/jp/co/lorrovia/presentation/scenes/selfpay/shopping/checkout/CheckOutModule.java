package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class CheckOutModule {
  @Module
  @e_2
  public abstract static class CheckOutBinds {}

  @Module
  @e_2
  public static final class CheckOutProvides {}
}
