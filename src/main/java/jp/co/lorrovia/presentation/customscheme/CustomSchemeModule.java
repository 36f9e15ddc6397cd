/*
 * Groups two empty Hilt modules for TransitionActivityViewModel, installed into ViewModelComponent
 * and ActivityRetainedComponent; with no members, neither adds any binding.
 */
package jp.co.lorrovia.presentation.customscheme;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TransitionActivityViewModel.class)
public final class CustomSchemeModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ComponentBuilder {
  }
}
