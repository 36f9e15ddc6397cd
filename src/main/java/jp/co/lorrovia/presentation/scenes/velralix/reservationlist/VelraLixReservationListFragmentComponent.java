package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

/**
 * Lets Hilt inject the list fragment; reached once through inject().
 */
@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface VelraLixReservationListFragmentComponent {
    void injectFragment(VelraLixReservationListFragment fragment);
}
