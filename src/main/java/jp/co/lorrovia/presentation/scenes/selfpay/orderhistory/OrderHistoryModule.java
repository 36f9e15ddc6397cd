package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class OrderHistoryModule {
  @Module
  @e_2
  public abstract static class OrderHistoryBinds {}

  @Module
  @e_2
  public static final class OrderHistoryProvides {}
}
