/*
 * Handles the close event by removing an empty-list item from firstSection, then detaching every
 * closeEventSource observer tied to viewLifecycleOwner.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

internal fun ReservationListClearedObserver(fragment: VelraLixReservationListFragment): (Unit) -> Unit =
    { _: Unit ->
        with(fragment) {
            firstSection.remove(VelraLixReservationListEmptyItem())
            fragment.viewModel.closeEventSource.removeObservers(viewLifecycleOwner)
        }
    }
