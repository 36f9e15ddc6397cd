package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provider for the reservation list view model factory.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class VelraLixReservationListViewModelFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
