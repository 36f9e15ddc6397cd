package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete;

import dagger.Module;

/**
 * Neither nested module declares any bindings or methods.
 */
@z4.a_2
public final class ReservationCompleteHiltModules {
  @Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
