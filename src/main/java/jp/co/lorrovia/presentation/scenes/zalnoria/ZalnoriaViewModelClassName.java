package jp.co.lorrovia.presentation.scenes.zalnoria;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class ZalnoriaViewModelClassName implements dagger.internal.h_2 {
    /**
     * The name is held as a plain string and must change if ZalnoriaViewModel is moved or renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel";
    }

    public static final class ZalnoriaViewModelClassNameHolder {
        static {
            new ZalnoriaViewModelClassName();
        }
    }
}
