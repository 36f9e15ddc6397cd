package jp.co.lorrovia.data.customscheme;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CustomSchemeDataFactory implements h_2 {
    /**
     * Every call builds a new router; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new CustomSchemeRouter();
    }

    /**
     * Class initialization constructs a factory but keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new CustomSchemeDataFactory();
        }
    }
}
