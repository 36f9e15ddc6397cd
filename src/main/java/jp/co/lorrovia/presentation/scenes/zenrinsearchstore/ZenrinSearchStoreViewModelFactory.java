/*
 * A raw Dagger Factory for the Zenrin store search view model whose get is typed as Object; it
 * takes no dependencies, and every call ends in the throw below.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZenrinSearchStoreViewModelFactory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
