package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

/**
 * Provider for the reservation detail view model factory.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class VelraLixReservationDetailViewModelFactory implements dagger.internal.h_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
