/*
 * A raw Dagger Factory whose get returns the fully qualified class name of TopicsViewModel as a
 * String, for use as a lookup key; it keeps no state.
 */
package jp.co.lorrovia.presentation.scenes.topics;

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
public final class TopicsViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel";
  }

  // The static block here constructs one key factory when the holder class is first initialized.
  public static final class InstanceHolder {
    static {
      new TopicsViewModelKey();
    }
  }
}
