/*
 * Dagger-generated Factory that returns one fixed String, the fully qualified class name of
 * MemberCardSettingViewModel; InstanceHolder constructs a key instance when its class initializes.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberCardSettingViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel";
  }

  public static final class InstanceHolder {
    static {
      new MemberCardSettingViewModelKey();
    }
  }
}
