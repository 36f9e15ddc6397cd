package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.android.R

internal class PaymentMethodSelectHandler(private val activity: SelfPayShoppingActivity) :
    Function1<Int, Unit> {

    override fun invoke(value: Int) {
        // Maps a payment method code to its confirmation dialog. Any other code shows nothing.
        when (value) {
            // Listener type 1 starts credit card payment.
            100 -> {
                activity.showDefaultDialog(
                    activity.getString(R.string.dialog_title_confirm),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_credit_card),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_btn_payment),
                    activity.getString(R.string.dialog_btn_close),
                    SelfPayDialogClickListener(activity, 1)
                )
            }
            // Listener type 3 launches the intent from rakutenPayClient.b(). Note that 200 maps to
            // 3 and 300 maps to 2.
            200 -> {
                activity.showDefaultDialog(
                    activity.getString(R.string.dialog_title_confirm),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_rakuten_pay),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_btn_google_play),
                    activity.getString(R.string.dialog_btn_close),
                    SelfPayDialogClickListener(activity, 3)
                )
            }
            // Listener type 2 opens the LINE app page in the Play Store.
            300 -> {
                activity.showDefaultDialog(
                    activity.getString(R.string.dialog_title_confirm),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_line_pay),
                    activity.getString(R.string.selfpay_dialog_confirm_payment_btn_google_play),
                    activity.getString(R.string.dialog_btn_close),
                    SelfPayDialogClickListener(activity, 2)
                )
            }
        }
    }
}
