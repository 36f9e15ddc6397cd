/*
 * Pauses the camera when the view model's boolean result event is true and resumes it when the
 * event is false.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

internal class PermissionResultHandler(
    private val fragment: CrewBarcodeScanFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            with(CrewBarcodeScanFragment) {
                // カメラを止める
                fragment.barcodeView.pause()
            }
        } else {
            with(CrewBarcodeScanFragment) {
                fragment.barcodeView.resume()
            }
        }
    }
}
