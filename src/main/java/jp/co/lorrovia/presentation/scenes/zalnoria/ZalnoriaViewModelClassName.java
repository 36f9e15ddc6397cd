package jp.co.lorrovia.presentation.scenes.zalnoria;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZalnoriaViewModelClassName implements dagger.internal.Factory {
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
