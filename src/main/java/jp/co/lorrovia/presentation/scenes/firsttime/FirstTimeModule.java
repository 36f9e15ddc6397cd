/*
 * Ties KeyModule, installed in the activity-retained component, and BindsModule, installed in the
 * ViewModel component, to FirstTimeViewModel; neither module declares a binding method.
 */
package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FirstTimeViewModel.class)
public final class FirstTimeModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
