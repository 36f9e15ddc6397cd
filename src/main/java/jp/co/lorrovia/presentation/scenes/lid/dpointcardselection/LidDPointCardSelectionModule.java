package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection;

/**
 * Holds the nested module classes for the view model.
 */
@z4.a_2
public final class LidDPointCardSelectionModule {
  /**
   * Both nested classes are empty; they declare no members of their own.
   */
  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {}

  @dagger.Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {}
}
