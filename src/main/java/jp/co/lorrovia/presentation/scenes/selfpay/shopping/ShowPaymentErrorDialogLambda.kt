/*
 * Shows the generic payment error alert when the observed value is true, using fixed title and
 * message strings and a SelfPayDialogClickListener of type 4.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.android.R

internal class ShowPaymentErrorDialogLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isError = value as Boolean
        // A false value shows nothing; the value must be a non-null Boolean for the cast above to
        // succeed.
        if (isError) {
            //支払いが失敗したことを伝えるエラーダイアログを表示する
            activity.showAlertDialog(
                title = activity.getString(R.string.selfpay_dialog_title_payment_error),
                message = activity.getString(R.string.selfpay_dialaog_message_payment_error),
                listener = SelfPayDialogClickListener(
                    activity = activity,
                    type = 4
                )
            )
        }
    }
}
