package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class LeaveModule {
  @Module
  @e_2
  public abstract static class LeaveBinds {}

  @Module
  @e_2
  public static final class LeaveProvides {}
}
