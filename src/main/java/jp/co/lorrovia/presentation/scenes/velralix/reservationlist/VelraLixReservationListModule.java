package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

/**
 * Holds the providing and binding modules for this scene; both are empty.
 */
@z4.a_2
public final class VelraLixReservationListModule {
    @dagger.Module
    @dagger.hilt.e_2
    public static final class ProvidesModule {
    }

    @dagger.Module
    @dagger.hilt.e_2
    public static abstract class BindsModule {
    }
}
