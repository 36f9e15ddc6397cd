/*
 * Dagger Factory whose get() returns the fully qualified class name of
 * DetailedStoreSearchViewModel as a string. The nested holder builds one instance during its
 * static initialization.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DetailedStoreSearchViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new DetailedStoreSearchViewModelKey();
    }
  }
}
