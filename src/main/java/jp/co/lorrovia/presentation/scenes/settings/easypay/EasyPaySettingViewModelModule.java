package jp.co.lorrovia.presentation.scenes.settings.easypay;

@z4.a_2
public final class EasyPaySettingViewModelModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class Binds {
  }
}
