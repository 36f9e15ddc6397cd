/*
 * A Dagger Factory whose get() builds a new BelveTixMemoryCache on every call and keeps no
 * instance of its own. A nested holder class constructs the factory during its static
 * initialization.
 */
package jp.co.lorrovia.data.scenes.belvetix.memory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixMemoryFactory implements Factory {
  @Override
  public final Object get() {
    // No instance is kept, so two calls yield two separate caches.
    return new BelveTixMemoryCache();
  }

  public static final class MemoryHolder {
    // Creates the factory when the holder class is initialized
    static {
      new BelveTixMemoryFactory();
    }
  }
}
