/*
 * Adapts the scanner's callbacks to the view model: each non-null decoded result is wrapped in an
 * Event2 and set into its LiveData, and candidate result points are dropped.
 */
package jp.co.lorrovia.presentation.scenes.barcode

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import jp.co.lorrovia.utils.Event2

/**
 * Helper callback class used for handling barcode results
 */
class BarcodeResultForwarder(private val viewModel: BarcodeViewModel) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult?) {
        if (result == null) {
            return
        }
        viewModel.barcodeResult.value = Event2(result)
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        // ignore
    }
}
