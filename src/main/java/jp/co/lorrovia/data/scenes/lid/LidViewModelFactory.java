/*
 * Declares a Dagger Factory for the lid view model binding, with empty qualifier and scope
 * metadata.
 */
package jp.co.lorrovia.data.scenes.lid;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LidViewModelFactory implements dagger.internal.Factory {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
