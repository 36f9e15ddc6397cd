/*
 * Supplies the string key for FirstTimeViewModel: get() returns that class's qualified name, and
 * InstanceHolder's static block builds one key factory when the holder is first initialized.
 */
package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirstTimeViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new FirstTimeViewModelKey();
    }
  }
}
