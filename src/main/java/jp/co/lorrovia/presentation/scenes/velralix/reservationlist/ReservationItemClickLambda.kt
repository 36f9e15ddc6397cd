/*
 * Builds the tap handler for a reservation row. It first logs a select_content event with that
 * row's parameters, then navigates from the list to the detail screen with the tapped
 * PointCardInfo bundled under HISTORY_ITEM.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import clickcollect.PointCardInfo
import jp.co.lorrovia.android.R

internal fun ReservationItemClickLambda(fragment: VelraLixReservationListFragment): (PointCardInfo) -> Unit =
    { item: PointCardInfo ->
        fragment.logFirebaseEventWithBuilder(
            "select_content",
            { SelectContentAnalyticsLambda(item)(this) }
        )
        val navController = fragment.view?.let { view ->
            Navigation.findNavController(view)
        }
        fragment.navigateTo(
            navController,
            destinationId = R.id.velraLixReservationListFragment,
            actionId = R.id.action_velraLixReservationList_to_velraLixReservationDetailFragment,
            args = bundleOf("HISTORY_ITEM" to item)
        )
    }
