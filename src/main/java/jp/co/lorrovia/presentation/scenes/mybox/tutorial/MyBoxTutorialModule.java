package jp.co.lorrovia.presentation.scenes.mybox.tutorial;

import dagger.Module;

@z4.a_2
public final class MyBoxTutorialModule {
  @Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
