package jp.co.lorrovia.presentation.scenes.midetia;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MideTiaViewModelClassName implements dagger.internal.Factory {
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
