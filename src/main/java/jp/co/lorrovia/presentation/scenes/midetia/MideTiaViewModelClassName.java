package jp.co.lorrovia.presentation.scenes.midetia;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class MideTiaViewModelClassName implements dagger.internal.h_2 {
    /**
     * The name is held as a plain string and must change if MideTiaViewModel is moved or
     * renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.midetia.MideTiaViewModel";
    }

    public static final class MideTiaViewModelClassNameHolder {
        static {
            new MideTiaViewModelClassName();
        }
    }
}
