/*
 * Links two binding-free Hilt modules to HomeViewModel: KeyModule lives in the activity-retained
 * component and BindsModule in the ViewModel component.
 */
package jp.co.lorrovia.presentation.scenes.home;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
