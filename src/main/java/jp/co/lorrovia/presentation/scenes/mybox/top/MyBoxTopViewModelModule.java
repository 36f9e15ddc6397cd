/*
 * Groups two empty Dagger modules tied to MyBoxTopViewModel, one installed in the
 * activity-retained component and one in the view-model component; neither declares a binding.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxTopViewModel.class)
public final class MyBoxTopViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
