/*
 * Data holder carrying a single title text for the reservations UI.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixTopReservationsUiModel(val title: TextUiModel) {
    companion object
}
