package jp.co.lorrovia.presentation.scenes.ageverify;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class AgeVerifyViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Never yields an instance; always throws a NullPointerException.
    throw null;
  }
}
