package jp.co.lorrovia.data.cache;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CacheDataFactory implements h_2 {
    /**
     * Every call builds a new cache; the factory itself keeps no instance.
     */
    @Override
    public final Object get() {
        return new MemoryImageCache();
    }

    /**
     * Class initialization constructs a factory but keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new CacheDataFactory();
        }
    }
}
