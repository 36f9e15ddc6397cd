package jp.co.lorrovia.presentation.scenes.mybox.tutorial;

import p4.h_2;

@z4.a_2
public final class MyBoxTutorialModule {
  @h_2
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @h_2
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
