/*
 * Dagger Factory whose get() returns the fully qualified class name of BelveTixScanStoreViewModel
 * as a constant string. Its nested ViewModelKeyHolder builds one factory instance in its static
 * initializer, and that instance is stored nowhere.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixScanStoreViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new BelveTixScanStoreViewModelKey();
    }
  }
}
