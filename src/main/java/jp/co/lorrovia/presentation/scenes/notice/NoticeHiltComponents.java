package jp.co.lorrovia.presentation.scenes.notice;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class NoticeHiltComponents {

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class NoticeBindingModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public static final class NoticeProvideModule {
  }
}
