package jp.co.lorrovia.presentation.scenes.mybox.top;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface MyBoxTopFragmentInjector {
  /**
   * MyBoxTopFragmentBase calls this once per instance, passing itself cast to MyBoxTopFragment.
   */
  void injectFragment(MyBoxTopFragment fragment);
}
