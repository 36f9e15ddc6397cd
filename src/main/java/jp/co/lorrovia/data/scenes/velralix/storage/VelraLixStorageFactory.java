/*
 * Dagger factory class carrying Dagger's generated, qualifier and scope metadata annotations;
 * because it implements the raw Factory interface, its get() is typed to return Object.
 */
package jp.co.lorrovia.data.scenes.velralix.storage;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VelraLixStorageFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
