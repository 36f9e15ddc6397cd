/*
 * Dagger Factory for the store-search scene whose get() ends in throw null, so it raises a
 * NullPointerException instead of returning an object.
 */
package jp.co.lorrovia.presentation.scenes.storesearch;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class StoreSearchViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
