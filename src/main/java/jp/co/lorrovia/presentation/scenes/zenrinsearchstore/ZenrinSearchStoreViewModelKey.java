/*
 * A raw Dagger Factory whose get returns the fully qualified class name of
 * ZenrinSearchStoreViewModel as a String, letting callers use that name as a key; it keeps no
 * state.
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
public final class ZenrinSearchStoreViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreViewModel";
  }

  // Initializing this holder runs the static block, which builds one key factory instance.
  public static final class InstanceHolder {
    static {
      new ZenrinSearchStoreViewModelKey();
    }
  }
}
