package jp.co.lorrovia.presentation.scenes.selfpay.scanstore;

import dagger.hilt.e_2;
import p4.h_2;

@z4.a_2
public final class ScanStoreModule {
  @h_2
  @e_2
  public abstract static class ScanStoreBinds {}

  @h_2
  @e_2
  public static final class ScanStoreProvides {}
}
