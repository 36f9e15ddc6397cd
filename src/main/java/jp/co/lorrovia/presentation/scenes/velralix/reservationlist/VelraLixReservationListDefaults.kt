/*
 * Empty singleton object that declares no members.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

internal object VelraLixReservationListDefaults {

}
