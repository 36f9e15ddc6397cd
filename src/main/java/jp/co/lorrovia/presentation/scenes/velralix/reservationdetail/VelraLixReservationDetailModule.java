/*
 * Groups two Dagger modules tied to the reservation-detail view model, one installed in the
 * activity-retained component and one in the view-model component; neither declares any binding.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixReservationDetailViewModel.class)
public final class VelraLixReservationDetailModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ProvidesModule {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
