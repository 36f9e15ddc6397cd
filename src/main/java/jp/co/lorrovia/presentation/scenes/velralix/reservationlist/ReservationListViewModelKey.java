/*
 * Dagger factory that yields the reservation-list view model's fully qualified class name as a
 * constant string.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReservationListViewModelKey implements dagger.internal.Factory {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel";
    }

    public static final class ViewModelKeyHolder {
        static {
            // Executed once, when ViewModelKeyHolder is initialized; the created key object is
            // dropped right away.
            new ReservationListViewModelKey();
        }
    }
}
