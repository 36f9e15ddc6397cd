package jp.co.lorrovia.presentation.scenes.velralix.stock;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provider for the stock view model factory.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class VelraLixStockViewModelFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
