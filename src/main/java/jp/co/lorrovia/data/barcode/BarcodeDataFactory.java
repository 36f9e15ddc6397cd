package jp.co.lorrovia.data.barcode;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class BarcodeDataFactory implements h_2 {
    /**
     * Every call builds a new generator; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new SelfPayQrCodeGenerator();
    }

    /**
     * Class initialization constructs a factory but keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new BarcodeDataFactory();
        }
    }
}
