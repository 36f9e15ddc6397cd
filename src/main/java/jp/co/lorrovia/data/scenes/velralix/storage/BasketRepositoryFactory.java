/*
 * Dagger factory whose get() builds a new TokenStore on every call, so each caller gets its own
 * instance; a nested holder class constructs one factory when that class is initialised.
 */
package jp.co.lorrovia.data.scenes.velralix.storage;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BasketRepositoryFactory implements Factory {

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
