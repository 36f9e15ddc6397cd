package jp.co.lorrovia.presentation.scenes.firsttime;

import p4.h_2;

/**
 * Both nested classes are empty; their annotations are all they carry.
 */
@z4.a_2
public final class FirstTimeModule {
  @h_2
  @dagger.hilt.e_2
  public static final class KeyModule {
  }

  @h_2
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
