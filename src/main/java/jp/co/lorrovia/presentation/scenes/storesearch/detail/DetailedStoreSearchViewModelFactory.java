/*
 * Dagger Factory that builds a new DetailedStoreSearchViewModel with its no-argument constructor
 * on every get() call.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DetailedStoreSearchViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new DetailedStoreSearchViewModel();
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first initialized, and builds one factory that is not
      // stored in a field.
      new DetailedStoreSearchViewModelFactory();
    }
  }
}
