package jp.co.lorrovia.presentation.scenes.storesearch.detail;

/**
 * Both nested classes are empty; this outer class only groups them under one name.
 */
@z4.a_2
public final class DetailedStoreSearchModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
