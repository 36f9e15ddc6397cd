/*
 * Shows a payment error alert whose message is taken from the ErrorBodyException's errorBody
 * instead of a string resource, with a SelfPayDialogClickListener of type 5.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import app.error.ErrorBodyException
import jp.co.lorrovia.android.R

internal class ShowPaymentErrorResultLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Unlike ShowPaymentErrorDialogLambda there is no flag: every observed value shows the
        // dialog and must be an ErrorBodyException.
        val error = value as ErrorBodyException
        //支払いが失敗したことを伝えるエラーダイアログを表示する
        activity.showAlertDialog(
            title = activity.getString(R.string.selfpay_dialog_title_payment_error),
            message = error.errorBody.errorMessage,
            listener = SelfPayDialogClickListener(
                    activity = activity,
                    type = 5
                )
        )
    }
}
