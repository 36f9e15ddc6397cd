/*
 * Factory whose get() returns, as a String, the fully qualified name of a CrewBarcodeScanViewModel
 * class in this package.
 */
package jp.co.lorrovia.presentation.scenes.ageverify;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CrewBarcodeScanViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel";
  }

  public static final class KeyHolder {
    static {
      // Executed a single time, on KeyHolder class initialization; the resulting instance is
      // discarded.
      new CrewBarcodeScanViewModelKey();
    }
  }
}
