package jp.co.lorrovia.presentation.scenes.selfpay.payment;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class PaymentModule {
  @Module
  @e_2
  public abstract static class PaymentBinds {}

  @Module
  @e_2
  public static final class PaymentProvides {}
}
