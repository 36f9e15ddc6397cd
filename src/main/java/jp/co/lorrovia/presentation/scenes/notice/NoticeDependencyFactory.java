package jp.co.lorrovia.presentation.scenes.notice;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class NoticeDependencyFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
