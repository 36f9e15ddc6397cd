/*
 * Ignores the Boolean it gets and shows the fragment's parameter error.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

internal class RestartScanAction(
    private val fragment: CrewBarcodeScanFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.showParameterError()
    }
}
