package jp.co.lorrovia.presentation.scenes.barcode;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BarcodeViewModelFactory implements dagger.internal.h_2 {
  /**
   * Each call builds a fresh BarcodeViewModel. Nothing is cached here.
   */
  @Override
  public final Object get() {
    return new BarcodeViewModel();
  }

  public static final class KeyHolder {
    static {
      new BarcodeViewModelFactory();
    }
  }
}
