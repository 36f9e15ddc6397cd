package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

/**
 * Lets Hilt inject the detail fragment; reached once through inject().
 */
@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface VelraLixReservationDetailFragmentComponent {
    void injectFragment(VelraLixReservationDetailFragment fragment);
}
