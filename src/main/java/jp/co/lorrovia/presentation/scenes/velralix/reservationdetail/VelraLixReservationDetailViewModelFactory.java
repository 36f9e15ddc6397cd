/*
 * Dagger factory class for the reservation-detail view model, annotated as generated with
 * qualifier and scope metadata.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class VelraLixReservationDetailViewModelFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
