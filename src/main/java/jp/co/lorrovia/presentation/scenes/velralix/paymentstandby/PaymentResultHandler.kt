/*
 * Turns a payment result pair of message and suffix into an alert dialog on the activity, storing
 * the suffix on the activity first.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import jp.co.lorrovia.android.R

/**
 * API結果毎の処理
 */
class PaymentResultHandler(private val activity: VelraLixPaymentStandbyActivity) :
    (Pair<String, String>) -> Unit {

    override fun invoke(result: Pair<String, String>) {
        result.run {
            val paymentErrorMessage = first
            val paymentErrorSuffix = second
            activity.paymentErrorSuffix = paymentErrorSuffix
            // Only the exact suffix "10" sets needRetry. It becomes TopNavigator's isClose, so
            // "10" navigates without the reservation-list bundle.
            val needRetry = paymentErrorSuffix == "10"
            activity.showAlertDialog(
                null,
                paymentErrorMessage.ifBlank {
                    activity.getString(R.string.click_and_collect_payment_standby_pay_failed_dialog_message)
                }, listener = DialogClickListener(activity, needRetry)
            )
        }
    }
}
