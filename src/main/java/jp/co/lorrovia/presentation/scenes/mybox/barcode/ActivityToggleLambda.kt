/*
 * Pauses the host activity's scanner when called with true and resumes it when called with false;
 * if the activity is not a ScanActions, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.presentation.scenes.barcode.ScanActions

internal class ActivityToggleLambda(private val fragment: BatchDisplayBarcodeFragment) : (Boolean) -> Unit {
    override fun invoke(require: Boolean) {
        fragment.activity.let { activity ->
            activity as? ScanActions
        }.let { scanActions ->
            if (require) {
                scanActions?.onScannerPause()
            } else {
                scanActions?.onScannerResume()
            }
        }
    }
}
