package jp.co.lorrovia.presentation.scenes.settings.membercard;

@z4.a_2
public final class MemberCardSettingViewModelModule {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class Binds {
  }
}
