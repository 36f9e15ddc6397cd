package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

import dagger.Module;

/**
 * Holds the nested module classes for the view model.
 */
@z4.a_2
public final class DPointAppConfirmModule {
  /**
   * Both nested classes are empty; they declare no members of their own.
   */
  @Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {}

  @Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {}
}
