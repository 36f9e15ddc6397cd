package jp.co.lorrovia.presentation.scenes.home;

/**
 * Both nested classes are empty; their annotations are all they carry.
 */
@z4.a_2
public final class HomeModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
