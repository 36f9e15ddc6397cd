/*
 * Delayed task that restarts the fragment's paused camera view after an invalid scan.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.qrcode

internal class ResumeScanRunnable(private val fragment: BelveTixScanStoreQrCodeFragment) : Runnable {
    override fun run() {
        fragment.barcodeView.resume()
    }
}
