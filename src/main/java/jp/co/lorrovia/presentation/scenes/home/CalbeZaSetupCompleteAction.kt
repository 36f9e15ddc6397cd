/*
 * Runs after CalbeZa setup completes. It switches easyPayModel's payment type and starts
 * initialLoadCoroutine without waiting for it. It then shows a non-cancelable completion message
 * dialog that targets the fragment with request code 33.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import kotlinx.coroutines.launch
import app.payment.PaymentType

internal class CalbeZaSetupCompleteAction(
    val fragment: HomeFragment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val model = fragment.homeViewModel
        model.easyPayModel.setPaymentType(PaymentType.AU_PAY)
        model.launch {
            model.initialLoadCoroutine()
        }
        TextDialogFragment.TextDialogBuilder().apply {
            setMessageRes(R.string.home_dialog_au_pay_payment_setting_complete_message)
            cancelable = false
            targetFragment = fragment
            targetRequestCode = 33
        }.build().showIn(fragment.parentFragmentManager)
    }
}
