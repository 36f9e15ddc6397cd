/*
 * Two Hilt modules originating from TorsaVikViewModel: KeyModule is installed in the
 * activity-retained component and BindsModule in the ViewModel component, and neither has any
 * binding method.
 */
package jp.co.lorrovia.presentation.scenes.torsavik.viewmodel;

import dagger.hilt.InstallIn;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TorsaVikViewModel.class)
public final class TorsaVikModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
