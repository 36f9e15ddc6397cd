package jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel;

import dagger.hilt.e_2;
import dagger.Module;

@z4.a_2
public final class TutorialModule {
  @Module
  @e_2
  public abstract static class TutorialBinds {}

  @Module
  @e_2
  public static final class TutorialProvides {}
}
