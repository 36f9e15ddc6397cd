/*
 * Declares two empty Dagger modules linked to the reservation complete view model, one installed
 * in ActivityRetainedComponent and one in ViewModelComponent. Neither has methods, so neither adds
 * bindings.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixReservationCompleteViewModel.class)
public final class ReservationCompleteHiltModules {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
