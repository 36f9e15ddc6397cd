package jp.co.lorrovia.presentation.scenes.mybox.top;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface MyBoxTopHiltEntryPoint {
  /**
   * MyBoxTopHiltFragmentBase calls this once per instance, guarded by its injected flag.
   */
  void inject();
}
