/*
 * Dagger-generated Factory whose get returns the fully qualified name of SettingsViewModel as a
 * constant String; InstanceHolder creates one instance during its class initialization.
 */
package jp.co.lorrovia.presentation.scenes.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SettingsViewModelKey();
    }
  }
}
