/*
 * Dagger-generated Factory with qualifier and scope metadata whose get always throws
 * NullPointerException, so it never yields an instance.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemberCardSettingViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
