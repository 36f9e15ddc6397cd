package jp.co.lorrovia.presentation.scenes.notice;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class NoticeHiltComponents {

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class NoticeBindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class NoticeProvideModule {
  }
}
