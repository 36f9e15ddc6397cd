package jp.co.lorrovia.presentation.scenes.velralix.termsofservice;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provider for the terms of service view model factory.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class VelraLixTermsOfServiceViewModelFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
