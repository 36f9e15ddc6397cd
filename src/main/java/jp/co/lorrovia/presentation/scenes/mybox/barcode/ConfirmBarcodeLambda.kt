/*
 * When confirmed, launches a coroutine on the fragment's view model that updates the selected
 * code; false does nothing.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import kotlinx.coroutines.launch

internal class ConfirmBarcodeLambda(private val fragment: BatchDisplayBarcodeFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.viewModel.run { launch { updateSelectedCode() } }
        }
    }
}
