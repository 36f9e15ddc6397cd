/*
 * Forwards every scanned barcode except QR codes to the fragment's view model, passing the decoded
 * text together with the scanner's result metadata map.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult

internal class BarcodeResultHandler(private val fragment: SelfPayScanItemBarcodeFragment) : (BarcodeResult) -> Unit {

    override fun invoke(result: BarcodeResult) {
        // QRコードは処理しない
        if (result.barcodeFormat != BarcodeFormat.QR_CODE) {
            fragment.viewModel.processScannedBarcode(
                result.text,
                result.resultMetadata
            )
        }
    }
}
