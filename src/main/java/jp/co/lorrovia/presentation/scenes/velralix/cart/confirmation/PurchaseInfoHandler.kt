/*
 * Handles a finished purchase. It first navigates from the cart confirmation screen to the
 * reservation-complete screen, using arguments built from the purchase info. After that, and only
 * when the fragment's arguments hold a GROUP_ID string, it logs a Firebase "purchase" event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteFragment

internal class PurchaseInfoHandler(private val fragment: VelraLixCartConfirmationFragment)
    : (VelraLixCartConfirmationPurchaseInfo) -> Unit {
    override fun invoke(purchaseInfo: VelraLixCartConfirmationPurchaseInfo) {
        fragment.run {
            // Navigation runs before the group check, so the user reaches the completion screen
            // even when no event is logged.
            val args = VelraLixReservationCompleteFragment.createArguments(purchaseInfo)

            navigateTo(navController,
                    R.id.velraLixCartConfirmationFragment,
                    R.id.action_velraLixCartConfirmationFragment_to_velraLixReservationCompleteFragment,
                    args)
        }
        // The purchase event is only sent when the screen was opened with a group ID
        fragment.arguments?.getString("GROUP_ID") ?: return
        val basketItems = purchaseInfo.basketItems
        basketItems.joinToString(",", transform = BasketItemFieldSelector)
        basketItems.joinToString(",", transform = BasketItemSelector)
        // The builder lambda passes its receiver to a new PurchaseCompleteAnalyticsLambda, which
        // gets both the fragment and the purchase info.
        fragment.logFirebaseEventWithBuilder("purchase", { PurchaseCompleteAnalyticsLambda(fragment, purchaseInfo)(this) },)
    }

}
