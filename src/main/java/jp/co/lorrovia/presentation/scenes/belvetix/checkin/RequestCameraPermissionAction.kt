/*
 * Asks for the camera permission with request code 1; the answer comes back to the fragment's
 * permission-result callback.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import android.Manifest

internal class RequestCameraPermissionAction(private val fragment: BelveTixCheckInStoreFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            1
        )
    }
}
