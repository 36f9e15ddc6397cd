/*
 * Navigates from batchDisplayBarcodeFragment to the dPointAppConfirmDialog destination through
 * navigateTo. If the fragment has no view, navigateTo receives a null nav controller.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import androidx.navigation.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class NavigateToDPointConfirmLambda(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.run {
            navigateTo(
                view?.findNavController(),
                R.id.batchDisplayBarcodeFragment,
                R.id.action_batchDisplayBarcodeFragment_to_dPointAppConfirmDialog
            )
        }
    }
}
