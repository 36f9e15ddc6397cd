/*
 * Pauses the host activity's scanner while loading is true and resumes it when false; a host that
 * is not ScanActions is ignored.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.presentation.scenes.barcode.ScanActions

internal class BarcodeLoadingHandler(private val fragment: VelraLixReservationDetailFragment) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        (fragment.activity as? ScanActions)?.run {if (b) onScannerPause() else onScannerResume() }
    }
}
