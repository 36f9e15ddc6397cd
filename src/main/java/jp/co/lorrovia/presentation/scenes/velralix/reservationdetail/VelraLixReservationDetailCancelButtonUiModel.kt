/*
 * Holds whether a reservation can be cancelled, together with the visibility values for its two
 * alternative button states.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import clickcollect.PointCardInfo
import jp.co.lorrovia.extensions.toVisibility

data class VelraLixReservationDetailCancelButtonUiModel(
    val cancelable: Boolean,
    val uncancelableVisibility: Int,
    val cancelableVisibility: Int
) {
    /**
     * cancelable copies isLocked. cancelableVisibility is converted from isLocked and
     * uncancelableVisibility from its negation.
     */
    constructor(item: PointCardInfo) : this(
        item.isLocked,
        item.isLocked.not().toVisibility(),
        item.isLocked.toVisibility()
    )
}
