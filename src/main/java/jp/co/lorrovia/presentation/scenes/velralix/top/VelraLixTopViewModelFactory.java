package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Provider for the top screen view model factory.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class VelraLixTopViewModelFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
