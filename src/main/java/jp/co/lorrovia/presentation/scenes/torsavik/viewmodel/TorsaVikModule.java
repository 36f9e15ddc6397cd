package jp.co.lorrovia.presentation.scenes.torsavik.viewmodel;

import dagger.hilt.e_2;

import dagger.Module;

/**
 * Both nested classes are empty; their annotations are all they carry.
 */
@z4.a_2
public final class TorsaVikModule {
  @Module
  @e_2
  public static final class KeyModule {
  }

  @Module
  @e_2
  public abstract static class BindsModule {
  }
}
