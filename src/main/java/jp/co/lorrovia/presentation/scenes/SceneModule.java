/*
 * Groups two empty Hilt modules for MainActivityViewModel, installed into ViewModelComponent and
 * ActivityRetainedComponent; with no members, neither contributes bindings.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivityViewModel.class)
public final class SceneModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ComponentBuilder {
  }
}
