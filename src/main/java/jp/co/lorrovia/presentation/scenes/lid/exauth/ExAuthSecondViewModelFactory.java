package jp.co.lorrovia.presentation.scenes.lid.exauth;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provider whose body always throws a {@link NullPointerException}.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class ExAuthSecondViewModelFactory implements h_2 {

  @Override
  public final Object get() {
    // Throwing null raises a NullPointerException, so get never returns a value.
    throw null;
  }
}
