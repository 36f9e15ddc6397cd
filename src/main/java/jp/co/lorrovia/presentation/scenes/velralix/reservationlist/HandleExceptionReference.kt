/*
 * Exposes the fragment's handleException as a plain Throwable callback bound to that fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

internal fun HandleExceptionReference(fragment: VelraLixReservationListFragment): (Throwable) -> Unit =
    fragment::handleException
