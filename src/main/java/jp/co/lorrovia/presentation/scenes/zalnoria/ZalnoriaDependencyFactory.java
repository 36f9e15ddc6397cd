/*
 * A Dagger Factory with qualifier and scope metadata; get never returns, as throw null raises a
 * NullPointerException on every call.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZalnoriaDependencyFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
