/*
 * A raw Dagger Factory whose get returns the fully qualified class name of TermsRevisionViewModel
 * as a String, so callers can use that name as a key; it holds no state.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision;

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
public final class TermsRevisionViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionViewModel";
  }

  // Loading this holder runs its static block, which constructs one key factory.
  public static final class InstanceHolder {
    static {
      new TermsRevisionViewModelKey();
    }
  }
}
