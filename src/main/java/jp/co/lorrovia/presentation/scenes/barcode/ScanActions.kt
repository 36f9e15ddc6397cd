package jp.co.lorrovia.presentation.scenes.barcode

/**
 * Callbacks for pausing and resuming the barcode scanner
 */
interface ScanActions {

    /**
     * Called when the barcode scanner is paused.
     */
    fun onScannerPause()

    /**
     * Called when the barcode scanner is resumed.
     */
    fun onScannerResume()
}
