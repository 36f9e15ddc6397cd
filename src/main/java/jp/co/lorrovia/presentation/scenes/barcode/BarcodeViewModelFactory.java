/*
 * Factory that builds a BarcodeViewModel with its no-argument constructor.
 */
package jp.co.lorrovia.presentation.scenes.barcode;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // A new instance is built on every call; nothing is cached.
    return new BarcodeViewModel();
  }

  public static final class KeyHolder {
    static {
      // Only runs when KeyHolder is loaded.
      new BarcodeViewModelFactory();
    }
  }
}
