package jp.co.lorrovia.domain.scenes.belvetix.model;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class BelveTixModelProvider implements h_2 {

    @Override
    public final Object get() {
        throw null;
    }
}
