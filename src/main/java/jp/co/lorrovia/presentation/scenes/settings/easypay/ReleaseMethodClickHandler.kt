/*
 * Handles a tap on a payment row's release button. It logs a select_content analytics event and
 * records the type in fragment.releasePaymentType. For AU_PAY it also opens a confirmation dialog
 * with release and cancel buttons, targeted at the fragment.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import app.payment.PaymentType

class ReleaseMethodClickHandler(
    private val fragment: EasyPaySettingFragment
) : (PaymentType) -> Unit {
    override fun invoke(paymentType: PaymentType) {
        // 「アイテムをクリックした」イベントを送信
        fragment.sendAnalyticsEvent("select_content", "item_id", "release_${paymentType.code}")

        // The type is stored before branching. Every type other than AU_PAY resets it to null, so
        // after this call it is non-null only for AU_PAY.
        fragment.releasePaymentType = paymentType

        when (paymentType) {
            PaymentType.AU_PAY -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setMessageRes(R.string.setting_easypay_au_pay_logout_dialog_message)
                    setTargetFragment(
                        fragment,
                        3
                    )
                    setPositiveButtonRes(R.string.settings_easypay_dialog_button_release)
                    setNegativeButtonRes(R.string.settings_easypay_dialog_button_cancel)
                    cancelable = false
                }.build().show(fragment.parentFragmentManager)
            }
            else -> {
                // 解除処理なし
                fragment.releasePaymentType = null
            }
        }
    }
}
