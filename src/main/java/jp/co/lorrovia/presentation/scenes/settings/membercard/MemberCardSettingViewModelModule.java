/*
 * Holds two Hilt modules tied to MemberCardSettingViewModel: Builder is installed in
 * ActivityRetainedComponent and Binds in ViewModelComponent, and both are empty.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MemberCardSettingViewModel.class)
public final class MemberCardSettingViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class Binds {
  }
}
