/*
 * Takes a payment result paired with a basket item name and shows a titled, non-cancelable stock
 * error dialog whose message names that item. It then logs a screen_view event through
 * AnalyticsScreenNameLambda.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.android.R
import clickcollect.PaymentResult
import listeners.ResultClickListener
import messages.stockErrorMessage

internal class ShowStockErrorDialogLambda(
    private val fragment: VelraLixCartConfirmationFragment,
) : (Pair<PaymentResult, String>) -> Unit {
    override fun invoke(stockErrorInfo: Pair<PaymentResult, String>) {
        fragment.activity?.let { activity ->
            val (result, basketItemName) = stockErrorInfo
            // The dialog cannot be cancelled, so the user can only leave it through the
            // ResultClickListener, which gets code 2 and the unpaired result.
            fragment.showDialogWithListener(
                title = activity.getString(R.string.click_and_collect_cart_confirmation_dialog_stock_error_title),
                message = result.stockErrorMessage(activity, basketItemName),
                isCancelable = false,
                listener = ResultClickListener(2, result, fragment)
            )
        }
        // This sits outside the activity check, so the screen_view event is logged even when no
        // dialog could be shown.
        fragment.logFirebaseEventWithBuilder("screen_view") { AnalyticsScreenNameLambda(this) }
    }
}
