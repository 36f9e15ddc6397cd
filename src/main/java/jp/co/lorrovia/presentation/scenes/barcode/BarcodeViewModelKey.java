package jp.co.lorrovia.presentation.scenes.barcode;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BarcodeViewModelKey implements dagger.internal.h_2 {
  /**
   * The key is a plain string that the compiler never checks against the class it names.
   */
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel";
  }

  public static final class KeyHolder {
    static {
      new BarcodeViewModelKey();
    }
  }
}
