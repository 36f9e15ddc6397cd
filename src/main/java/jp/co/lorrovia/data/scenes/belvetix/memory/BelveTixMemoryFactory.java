package jp.co.lorrovia.data.scenes.belvetix.memory;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class BelveTixMemoryFactory implements h_2 {
  @Override
  public final Object get() {
    // Each call builds a new cache, so callers never share state through this factory.
    return new BelveTixMemoryCache();
  }

  public static final class MemoryHolder {
    // Creates the factory when the holder class is initialized
    static {
      new BelveTixMemoryFactory();
    }
  }
}
