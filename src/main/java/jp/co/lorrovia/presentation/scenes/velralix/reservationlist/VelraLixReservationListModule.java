package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

/**
 * Holds the providing and binding modules for this scene; both are empty.
 */
@z4.a_2
public final class VelraLixReservationListModule {
    @p4.h_2
    @dagger.hilt.e_2
    public static final class ProvidesModule {
    }

    @p4.h_2
    @dagger.hilt.e_2
    public static abstract class BindsModule {
    }
}
