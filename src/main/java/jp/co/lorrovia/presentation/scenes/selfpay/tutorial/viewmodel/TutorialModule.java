package jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel;

import dagger.hilt.e_2;
import p4.h_2;

@z4.a_2
public final class TutorialModule {
  @h_2
  @e_2
  public abstract static class TutorialBinds {}

  @h_2
  @e_2
  public static final class TutorialProvides {}
}
