/*
 * Dagger factory class for the reservation-list view model, marked as Dagger-generated and
 * carrying qualifier and scope metadata annotations.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VelraLixReservationListViewModelFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
