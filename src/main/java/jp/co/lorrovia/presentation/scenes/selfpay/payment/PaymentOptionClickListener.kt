/*
 * Click handler that turns a frame's fixed index into a PaymentMethod, publishes it to the sheet's
 * view model and closes the sheet.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.payment

import android.view.View
import jp.co.lorrovia.utils.Event

internal class PaymentOptionClickListener(
    private val sheet: PaymentBottomSheetDialogFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index other than 0 or 1 falls through to CreditCard.
        when (index) {
            0 -> sheet.viewModel.paymentResult.value =
                Event(PaymentBottomSheetViewModel.PaymentMethod.RakutenPay)
            1 -> sheet.viewModel.paymentResult.value =
                Event(PaymentBottomSheetViewModel.PaymentMethod.LinePay)
            else -> sheet.viewModel.paymentResult.value =
                Event(PaymentBottomSheetViewModel.PaymentMethod.CreditCard)
        }
        // Dismisses only after the value is set, so the choice is published before the sheet
        // closes.
        sheet.dismiss()
    }
}
