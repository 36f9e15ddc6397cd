/*
 * Shows a payment error dialog with errorBody's errorMessage when the pair's first value is true.
 * A false pair shows nothing.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import app.error.ErrorBodyException
import jp.co.lorrovia.android.R

internal class PaymentErrorHandler(private val activity: SelfPayShoppingActivity) :
    Function1<Pair<Boolean, ErrorBodyException>, Unit> {

    override fun invoke(result: Pair<Boolean, ErrorBodyException>) {
        if (result.first) {
            // Listener type 0 makes the positive button start confirmPayment in the view model's
            // coroutine scope.
            activity.showErrorDialog(
                activity.getString(R.string.selfpay_dialog_title_payment_error),
                result.second.errorBody.errorMessage,
                SelfPayDialogClickListener(activity, 0),
                null,
            )
        }
    }
}
