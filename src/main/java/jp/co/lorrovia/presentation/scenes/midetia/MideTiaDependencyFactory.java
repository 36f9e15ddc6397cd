/*
 * A Dagger Factory marked with qualifier and scope metadata whose get never returns a value: throw
 * null raises a NullPointerException on every call.
 */
package jp.co.lorrovia.presentation.scenes.midetia;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MideTiaDependencyFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
