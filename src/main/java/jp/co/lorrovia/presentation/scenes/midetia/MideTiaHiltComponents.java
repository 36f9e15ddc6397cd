/*
 * Holds two empty Dagger modules tied to MideTiaViewModel: an abstract one installed in
 * ViewModelComponent and a concrete one installed in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.midetia;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MideTiaViewModel.class)
public final class MideTiaHiltComponents {

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MideTiaBindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MideTiaProvideModule {
  }
}
