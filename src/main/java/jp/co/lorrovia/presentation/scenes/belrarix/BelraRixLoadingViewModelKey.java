package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BelraRixLoadingViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Must equal BelraRixLoadingViewModel's qualified name; change both together when that
    // class moves.
    return "jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BelraRixLoadingViewModelKey();
    }
  }
}
