/*
 * Shows a dialog on the cart confirmation fragment when a payment result arrives, using the
 * result's stock error message and a ResultClickListener built from code 2, the result and the
 * fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import clickcollect.PaymentResult
import jp.co.lorrovia.presentation.scenes.showDialog
import listeners.ResultClickListener
import messages.stockErrorMessage

internal class HandlePaymentErrorReference(
    private val fragment: VelraLixCartConfirmationFragment,
) : (PaymentResult) -> Unit {
    override fun invoke(stockErrorInfo: PaymentResult) {
        // Nothing is shown while the fragment has no activity, because the message is built from
        // the activity.
        fragment.activity?.let { activity ->
            fragment.showDialog(
                message = stockErrorInfo.stockErrorMessage(activity),
                action = ResultClickListener(2, stockErrorInfo, fragment),
            )
        }
    }
}
