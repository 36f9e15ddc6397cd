package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class ScanItemModule {
  @Module
  @e_2
  public abstract static class ScanItemBinds {}

  @Module
  @e_2
  public static final class ScanItemProvides {}
}
