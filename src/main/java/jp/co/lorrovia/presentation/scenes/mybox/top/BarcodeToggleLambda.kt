/*
 * Drives the host activity's scanner from a boolean toggle: true pauses scanning and false resumes
 * it.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.presentation.scenes.barcode.ScanActions

internal class BarcodeToggleLambda(private val fragment: MyBoxTopFragment) : (Boolean) -> Unit {
    override fun invoke(toggleTo: Boolean) {
        // If the host activity is not ScanActions, both branches do nothing.
        val activity = fragment.activity as? ScanActions
        if (toggleTo) {
            activity?.onScannerPause()
        } else {
            activity?.onScannerResume()
        }
    }
}
