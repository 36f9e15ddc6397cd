/*
 * Dagger factory with no dependencies whose get() builds a new CustomSchemeRouter on every call.
 */
package jp.co.lorrovia.data.customscheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomSchemeDataFactory implements Factory {
    @Override
    public final Object get() {
        return new CustomSchemeRouter();
    }

    /**
     * The static initializer creates one factory and keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new CustomSchemeDataFactory();
        }
    }
}
