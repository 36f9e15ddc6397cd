/*
 * Implements the Dagger Factory interface, has no fields, and carries Dagger's generated,
 * qualifier and scope metadata annotations.
 */
package app.factory2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StubFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
