package jp.co.lorrovia.data.scenes.lid;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class LidViewModelFactory implements dagger.internal.h_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
