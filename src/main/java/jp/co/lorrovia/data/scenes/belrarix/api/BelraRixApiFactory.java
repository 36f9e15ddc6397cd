package jp.co.lorrovia.data.scenes.belrarix.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelraRixApiFactory implements Factory {
    // The provider body is empty and always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
