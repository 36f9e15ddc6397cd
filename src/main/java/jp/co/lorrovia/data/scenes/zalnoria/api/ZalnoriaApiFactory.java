package jp.co.lorrovia.data.scenes.zalnoria.api;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class ZalnoriaApiFactory implements h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
