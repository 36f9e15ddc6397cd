package jp.co.lorrovia.presentation.scenes.splash.viewmodel;

@z4.a_2
public final class SplashViewModelModule {
  @p4.h_2
  @dagger.hilt.e_2
  public static final class Builder {}

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class Binds {
  }
}
