/*
 * Replaces every barcode row whose item equals the given MyBoxItem with a row from
 * buildItemForType. It keeps the old row when that returns null and treats a null list as empty.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

internal class ReplaceBarcodeItemLambda(model: BatchDisplayBarcodeViewModel, item: MyBoxItem) {

    private val viewModel: BatchDisplayBarcodeViewModel = model
    private val item: MyBoxItem = item

    suspend operator fun invoke() {
        val liveData = viewModel.barcodeItems
        liveData.value = (liveData.value ?: emptyList()).map {
            if (it.item == item) {
                viewModel.buildItemForType(item) ?: it
            } else it
        }
    }
}
