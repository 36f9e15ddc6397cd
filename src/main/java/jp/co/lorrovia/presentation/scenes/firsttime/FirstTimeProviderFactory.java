package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class FirstTimeProviderFactory implements h_2 {
  /**
   * Takes no arguments and keeps no state between calls.
   */
  public FirstTimeProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
