package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.view.View
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent

internal class BarcodeClickListener(fragment: BatchDisplayBarcodeFragment, key: Int) : View.OnClickListener {

    private val fragment: BatchDisplayBarcodeFragment = fragment
    private val key: Int = key

    override fun onClick(view: View?) {
        // Key 0 posts true on booleanEvent. Any other key logs select_content, flips the au PAY
        // selection and triggers calbeZaRefreshEvent.
        when (key) {
            0 -> fragment.viewModel.booleanEvent.setValue(Event2(true))
            else -> {
                fragment.logFirebaseEventWithBuilder("select_content", PayButtonAnalyticsLambda)
                fragment.viewModel.apply {
                    calbeZaModel.isLoading = !calbeZaModel.isLoading
                    triggerEvent(calbeZaRefreshEvent)
                }
            }
        }
    }
}
