/*
 * Stores on the fragment whether reservations exist, then invalidates the options menu so it is
 * rebuilt after the flag changes.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

internal class ReservationFlagUpdateLambda(private val fragment: VelraLixTopFragment) : (Boolean) -> Unit {
    override fun invoke(hasReservations: Boolean) {
        fragment.hasReservations = hasReservations
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
