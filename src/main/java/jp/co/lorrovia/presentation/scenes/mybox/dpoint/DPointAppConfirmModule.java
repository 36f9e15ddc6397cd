package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

import p4.h_2;

/**
 * Holds the nested module classes for the view model.
 */
@z4.a_2
public final class DPointAppConfirmModule {
  /**
   * Both nested classes are empty; they declare no members of their own.
   */
  @h_2
  @dagger.hilt.e_2
  public abstract static class BindsModule {}

  @h_2
  @dagger.hilt.e_2
  public static final class ProvidesModule {}
}
