/*
 * Plays the fragment's beep and vibration each time the scan-enabled event fires.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

internal class BeepOnResumeHandler(
    private val fragment: CrewBarcodeScanFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.beepManager.playBeepSoundAndVibrate()
        return
    }
}
