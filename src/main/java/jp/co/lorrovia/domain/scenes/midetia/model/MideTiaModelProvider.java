/*
 * Declares a Dagger factory for the raw Factory interface, marked with Dagger's generated,
 * qualifier and scope metadata annotations, all empty.
 */
package jp.co.lorrovia.domain.scenes.midetia.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MideTiaModelProvider implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
