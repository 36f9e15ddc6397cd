package jp.co.lorrovia.presentation.scenes;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface FragmentEntryPoint {
  /**
   * InjectableFragment casts its component to this interface, so that component must implement it.
   */
  void injectFragment(BaseSceneFragment fragment);
}
