package jp.co.lorrovia.data.scenes.velralix.storage;

import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * get() builds a new TokenStore on every call, so no instance is shared between injections.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class BasketRepositoryFactory implements Factory {

    /**
     * The static block runs only when this holder class is first loaded.
     */
    public static final class SingletonHolder {

        static {
            new BasketRepositoryFactory();
        }
    }

    @Override
    public final Object get() {
        return new TokenStore();
    }
}
