package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

/**
 * Supplies the view model's fully qualified class name as a string key, so renaming that class
 * means updating this string.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ReservationDetailViewModelKey implements dagger.internal.h_2 {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel";
    }

    /**
     * The static block creates one key when the holder class first loads.
     */
    public static final class ViewModelKeyHolder {
        static {
            new ReservationDetailViewModelKey();
        }
    }
}
