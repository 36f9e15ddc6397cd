/*
 * Dagger factory with no dependencies whose get() builds a new SelfPayQrCodeGenerator on every
 * call.
 */
package jp.co.lorrovia.data.barcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeDataFactory implements Factory {
    @Override
    public final Object get() {
        return new SelfPayQrCodeGenerator();
    }

    /**
     * The static initializer creates one factory and keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new BarcodeDataFactory();
        }
    }
}
