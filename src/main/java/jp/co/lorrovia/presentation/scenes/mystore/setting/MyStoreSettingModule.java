package jp.co.lorrovia.presentation.scenes.mystore.setting;

@z4.a_2
public final class MyStoreSettingModule {
  @p4.h_2
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
