package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class FirstTimeViewModelKey implements h_2 {
  @Override
  public final Object get() {
    // Must equal FirstTimeViewModel's qualified name; change both together when it moves.
    return "jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new FirstTimeViewModelKey();
    }
  }
}
