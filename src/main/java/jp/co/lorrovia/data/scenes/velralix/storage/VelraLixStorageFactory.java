package jp.co.lorrovia.data.scenes.velralix.storage;

import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Dagger calls get() each time this binding is requested.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class VelraLixStorageFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
