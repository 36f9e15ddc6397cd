/*
 * Starts the QR capture activity for a result with request code 1, the same number
 * RequestCameraPermissionAction uses. The result comes back to the fragment's onActivityResult.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.belvetix.qrcode.BelveTixQRCodeCaptureActivity

internal class StartQRCodeCaptureAction(private val fragment: BelveTixCheckInStoreFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), BelveTixQRCodeCaptureActivity::class.java),
            1
        )
    }
}
