/*
 * Dagger factory whose get returns the reservation-detail view model's fully qualified class name
 * as a fixed string.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ReservationDetailViewModelKey implements dagger.internal.Factory {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel";
    }

    public static final class ViewModelKeyHolder {
        static {
            // Runs once, on first initialization of the holder class; the new instance is not
            // kept.
            new ReservationDetailViewModelKey();
        }
    }
}
