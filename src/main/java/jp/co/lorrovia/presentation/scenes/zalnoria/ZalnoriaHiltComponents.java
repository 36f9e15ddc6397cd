/*
 * Holds two empty Dagger modules tied to ZalnoriaViewModel: an abstract module installed in
 * ViewModelComponent and a concrete module installed in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ZalnoriaViewModel.class)
public final class ZalnoriaHiltComponents {

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ZalnoriaBindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ZalnoriaProvideModule {
  }
}
