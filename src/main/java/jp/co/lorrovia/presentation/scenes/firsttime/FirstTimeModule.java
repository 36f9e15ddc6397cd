package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.Module;

/**
 * Both nested classes are empty; their annotations are all they carry.
 */
@z4.a_2
public final class FirstTimeModule {
  @Module
  @dagger.hilt.e_2
  public static final class KeyModule {
  }

  @Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
