package jp.co.lorrovia.presentation.scenes.selfpay;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface SelfPayActivityComponent {
  /**
   * Called from SelfPayActivityBase.inject(), at most once per activity instance.
   */
  void injectSelfPayActivity(SelfPayActivity arg);

}
