package jp.co.lorrovia.data.scenes.mybox.api;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Raw h_2 implementation, so get() is typed only as Object.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class ApiClientFactory implements h_2
{
  @Override
  public final Object get()
  {
    throw null;
  }
}
