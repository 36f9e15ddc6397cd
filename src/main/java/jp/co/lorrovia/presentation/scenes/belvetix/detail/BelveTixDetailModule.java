/*
 * Two empty Dagger modules tied to BelveTixDetailViewModel: KeyModule installs in
 * ActivityRetainedComponent and BindsModule in ViewModelComponent, and neither declares a binding
 * here.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BelveTixDetailViewModel.class)
public final class BelveTixDetailModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
