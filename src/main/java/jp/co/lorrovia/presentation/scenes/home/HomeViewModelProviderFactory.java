package jp.co.lorrovia.presentation.scenes.home;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class HomeViewModelProviderFactory implements dagger.internal.h_2 {
  /**
   * Takes no arguments and keeps no state between calls.
   */
  public HomeViewModelProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
