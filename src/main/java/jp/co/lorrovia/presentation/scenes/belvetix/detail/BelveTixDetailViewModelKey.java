/*
 * Dagger Factory whose get() yields the fully qualified class name of BelveTixDetailViewModel as a
 * plain string. Every call returns that same constant, and the nested holder builds one instance
 * when it is initialized.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixDetailViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new BelveTixDetailViewModelKey();
    }
  }
}
