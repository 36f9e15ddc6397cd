/*
 * A raw Dagger Factory whose get returns the fully qualified class name of
 * UnstaffedTutorialViewModel as a String, so the name can serve as a key; nothing is stored
 * between calls.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel;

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
public final class UnstaffedTutorialViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel";
  }

  // Initializing this holder runs its static block, which builds one key factory instance.
  public static final class InstanceHolder {
    static {
      new UnstaffedTutorialViewModelKey();
    }
  }
}
