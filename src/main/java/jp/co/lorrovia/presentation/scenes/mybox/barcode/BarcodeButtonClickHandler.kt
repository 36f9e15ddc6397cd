/*
 * Handles a barcode button click using only the view model's selected barcode, since the clicked
 * layout is ignored. A barcode with payNo 4 while au PAY is selected triggers calbeZaEvent. Any
 * other barcode is posted on barcodeEvent. With no selection, false is posted on booleanEvent.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import app.payment.PaymentType

internal class BarcodeButtonClickHandler(fragment: BatchDisplayBarcodeFragment) : (ConstraintLayout) -> Unit {

    private val fragment: BatchDisplayBarcodeFragment = fragment

    override fun invoke(it: ConstraintLayout) {
        fragment.viewModel.apply {
            selectedCode.value?.also { barcode ->
                // 種別 4 かつ au PAY 選択中は au PAY 用のイベントを発行する
                if (barcode.payNo == 4 && easyPayState.value == PaymentType.AU_PAY) {
                    triggerEvent(calbeZaEvent)
                } else {
                    barcodeEvent.value = Event2(barcode)
                }
            } ?: run {
                booleanEvent.setValue(Event2(false))
            }
        }
    }
}
