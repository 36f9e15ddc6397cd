package jp.co.lorrovia.data.scenes.belrarix.api;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class BelraRixApiFactory implements h_2 {
    // The provider body is empty and always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
