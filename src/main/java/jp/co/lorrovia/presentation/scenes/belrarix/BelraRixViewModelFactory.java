package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BelraRixViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Every call builds a new BelraRixViewModel; nothing is cached here.
    return new BelraRixViewModel();
  }

  public static final class InstanceHolder {
    static {
      new BelraRixViewModelFactory();
    }
  }
}
