package jp.co.lorrovia.presentation.scenes.selfpay.scanstore;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class ScanStoreModule {
  @Module
  @e_2
  public abstract static class ScanStoreBinds {}

  @Module
  @e_2
  public static final class ScanStoreProvides {}
}
