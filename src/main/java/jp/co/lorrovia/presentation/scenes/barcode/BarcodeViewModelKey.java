/*
 * Factory whose get() returns BarcodeViewModel's fully qualified class name as a String, not an
 * instance.
 */
package jp.co.lorrovia.presentation.scenes.barcode;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel";
  }

  public static final class KeyHolder {
    static {
      // Executed only during KeyHolder's class initialization; the object is dropped.
      new BarcodeViewModelKey();
    }
  }
}
