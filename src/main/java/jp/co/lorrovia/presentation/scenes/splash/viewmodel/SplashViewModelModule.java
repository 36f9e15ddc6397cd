package jp.co.lorrovia.presentation.scenes.splash.viewmodel;

@z4.a_2
public final class SplashViewModelModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class Binds {
  }
}
