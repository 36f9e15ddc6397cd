/*
 * Groups two empty Dagger modules tied to MyBoxTutorialViewModel, one installed in the
 * activity-retained component and one in the view-model component; neither declares a binding.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxTutorialViewModel.class)
public final class MyBoxTutorialModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
