/*
 * Pairs two empty Dagger modules with BelveTixScanStoreViewModel: KeyModule installs in
 * ActivityRetainedComponent and BindsModule in ViewModelComponent. Neither one declares a binding
 * here.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BelveTixScanStoreViewModel.class)
public final class BelveTixScanStoreModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
