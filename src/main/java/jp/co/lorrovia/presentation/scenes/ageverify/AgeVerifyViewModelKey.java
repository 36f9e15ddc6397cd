/*
 * Factory whose get() returns the fully qualified name of AgeVerifyViewModel as a String rather
 * than an instance.
 */
package jp.co.lorrovia.presentation.scenes.ageverify;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AgeVerifyViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel";
  }

  public static final class KeyHolder {
    static {
      // Runs only once, when KeyHolder is first loaded; the created factory is not kept.
      new AgeVerifyViewModelKey();
    }
  }
}
