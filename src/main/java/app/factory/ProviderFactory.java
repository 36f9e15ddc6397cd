package app.factory;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * get() is declared to return Object, so callers must cast its result.
 */
@e_2
@r_2
@s_2
public final class ProviderFactory implements h_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
