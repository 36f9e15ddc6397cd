package jp.co.lorrovia.presentation.scenes.mybox;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface MyBoxActivityComponent {
  /**
   * Reached at most once per activity instance through MyBoxActivityBase.inject.
   */
  void injectMyBoxActivity(MyBoxActivity myboxactivity);
}
