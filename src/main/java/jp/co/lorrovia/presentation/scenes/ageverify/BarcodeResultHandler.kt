/*
 * Forwards each barcode from the shared scanner to the crew scan view model for employee-code
 * verification, along with the fragment's context.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import com.journeyapps.barcodescanner.BarcodeResult

internal class BarcodeResultHandler(
    private val fragment: CrewBarcodeScanFragment
) : (BarcodeResult) -> Unit {
    override fun invoke(result: BarcodeResult) {
        val empCode: String = result.text
        with(CrewBarcodeScanFragment) {
            with(fragment) {
                viewModel.verifyEmpCode(requireContext(), result)
            }
        }
    }
}
