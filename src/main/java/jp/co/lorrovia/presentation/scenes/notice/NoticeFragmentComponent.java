package jp.co.lorrovia.presentation.scenes.notice;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface NoticeFragmentComponent {
  /**
   * Called from NoticeFragmentBase.inject(), at most once per fragment instance.
   */
  void injectNoticeFragment(NoticeFragment arg);
}
