/*
 * Plays the fragment's beep sound and vibration each time it is invoked; the Unit argument carries
 * no data.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

internal class BeepHandler(private val fragment: SelfPayScanItemBarcodeFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.beepManager.playBeepSoundAndVibrate()
    }
}
