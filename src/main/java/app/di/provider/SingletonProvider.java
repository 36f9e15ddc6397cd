package app.di.provider;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Final and declares no fields, so instances hold no data and cannot be subclassed.
 */
@e_2
@r_2
@s_2
public final class SingletonProvider implements h_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
