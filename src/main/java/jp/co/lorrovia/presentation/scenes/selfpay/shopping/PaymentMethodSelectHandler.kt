/*
 * Turns a payment method code into a confirmation dialog with a method-specific message. Each
 * dialog gets a listener type that SelfPayDialogClickListener acts on when the positive button is
 * pressed. Codes 100, 200 and 300 are handled, and any other value shows nothing.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.android.R

internal class PaymentMethodSelectHandler(private val activity: SelfPayShoppingActivity) :
    Function1<Int, Unit> {

    override fun invoke(value: Int) {
        when (value) {
            // Code 100 uses the credit card message and listener type 1, whose positive button
            // calls cartViewModel.refreshCart.
            100 -> {
                activity.showAlertDialog(
                    title = activity.getString(R.string.dialog_title_confirm),
                    message = activity.getString(R.string.selfpay_dialog_confirm_payment_credit_card),
                    positiveButtonLabel = activity.getString(R.string.selfpay_dialog_confirm_payment_btn_payment),
                    negativeButtonLabel = activity.getString(R.string.dialog_btn_close),
                    listener = SelfPayDialogClickListener(activity, 1)
                )
            }
            // Code 200 maps to listener type 3, not 2. Its positive button opens
            // rakutenPayClient's view intent.
            200 -> {
                activity.showAlertDialog(
                    title = activity.getString(R.string.dialog_title_confirm),
                    message = activity.getString(R.string.selfpay_dialog_confirm_payment_rakuten_pay),
                    positiveButtonLabel = activity.getString(R.string.selfpay_dialog_confirm_payment_btn_google_play),
                    negativeButtonLabel = activity.getString(R.string.dialog_btn_close),
                    listener = SelfPayDialogClickListener(activity, 3)
                )
            }
            // Code 300 maps to listener type 2, whose positive button opens the LINE app's Play
            // Store page.
            300 -> {
                activity.showAlertDialog(
                    title = activity.getString(R.string.dialog_title_confirm),
                    message = activity.getString(R.string.selfpay_dialog_confirm_payment_line_pay),
                    positiveButtonLabel = activity.getString(R.string.selfpay_dialog_confirm_payment_btn_google_play),
                    negativeButtonLabel = activity.getString(R.string.dialog_btn_close),
                    listener = SelfPayDialogClickListener(activity, 2)
                )
            }
        }
    }
}
