package jp.co.lorrovia.presentation.scenes.belvetix.acquired;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BelvetixAcquiredStampViewModelKey implements h_2 {
  @Override
  public final Object get() {
    // This is a plain string, so renaming or moving BelvetixAcquiredStampViewModel will not
    // update it.
    return "jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BelvetixAcquiredStampViewModelKey();
    }
  }
}
