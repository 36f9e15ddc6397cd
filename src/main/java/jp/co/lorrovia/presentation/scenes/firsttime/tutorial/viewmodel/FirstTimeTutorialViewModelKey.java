/*
 * A Dagger factory whose get() yields FirstTimeTutorialViewModel's fully qualified name, used as a
 * string key.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirstTimeTutorialViewModelKey implements Factory {
  @Override
  public final Object get() {
    // The literal spells out the tutorial.viewmodel package, so moving the class out of that
    // package means editing this string as well.
    return "jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel";
  }

  public static final class InstanceHolder {
    static {
      new FirstTimeTutorialViewModelKey();
    }
  }
}
