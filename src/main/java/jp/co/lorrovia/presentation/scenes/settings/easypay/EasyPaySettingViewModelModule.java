package jp.co.lorrovia.presentation.scenes.settings.easypay;

@z4.a_2
public final class EasyPaySettingViewModelModule {
  @p4.h_2
  @dagger.hilt.e_2
  public static final class Builder {}

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class Binds {
  }
}
