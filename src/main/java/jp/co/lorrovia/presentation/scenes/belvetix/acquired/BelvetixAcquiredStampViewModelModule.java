/*
 * Holds two Hilt modules tied to BelvetixAcquiredStampViewModel: Builder installs into
 * ActivityRetainedComponent, Binds into ViewModelComponent, and neither declares a binding method.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.acquired;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BelvetixAcquiredStampViewModel.class)
public final class BelvetixAcquiredStampViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class Binds {
  }
}
