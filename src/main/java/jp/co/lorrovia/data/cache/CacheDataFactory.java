/*
 * Dagger factory with no dependencies whose get() builds a new MemoryImageCache on every call.
 */
package jp.co.lorrovia.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheDataFactory implements Factory {
    @Override
    public final Object get() {
        return new MemoryImageCache();
    }

    /**
     * The static initializer creates one factory and keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new CacheDataFactory();
        }
    }
}
