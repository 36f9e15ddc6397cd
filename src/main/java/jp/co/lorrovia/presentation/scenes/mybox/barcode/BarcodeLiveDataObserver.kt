/*
 * An Observer that ignores the emitted value and, on every change of a source it watches,
 * recomputes a result from the view model's current state and writes it into the MediatorLiveData
 * it holds. The two public constructors take the same arguments in opposite order, and that order
 * alone fixes which kind of result is computed.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import banner.BannerUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecBindableItem

// kind 0 updates the banner UI model, any other kind updates the barcode availability
class BarcodeLiveDataObserver private constructor(
    private val kind: Int,
    private val viewModel: BatchDisplayBarcodeViewModel,
    private val liveData: MediatorLiveData<Any?>
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: BatchDisplayBarcodeViewModel, liveData: MediatorLiveData<Any>) :
        this(kind = 0, viewModel = viewModel, liveData = liveData as MediatorLiveData<Any?>)

    @Suppress("UNCHECKED_CAST")
    constructor(liveData: MediatorLiveData<Boolean>, viewModel: BatchDisplayBarcodeViewModel) :
        this(kind = 1, viewModel = viewModel, liveData = liveData as MediatorLiveData<Any?>)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val selectedBarcodeItem = viewModel.selectedCode.value
                val selectedEasyPayState = viewModel.easyPayState.value
                val selectedCalbeZaInfo = viewModel.calbeZaInfo.value
                val isCalbeZaAvailable = viewModel.calbeZaModel.isLoading

                liveData.value = BannerUiModel.create(
                    selectedBarcodeItem,
                    selectedEasyPayState,
                    selectedCalbeZaInfo,
                    isCalbeZaAvailable
                )
            }

            else -> {
                // True when any barcode item has a non-null barcode, or when the first list item
                // is a MyBoxBrateTecBindableItem; a null barcode list counts as empty, and a null
                // or empty item list contributes false.
                liveData.value = (viewModel.barcodeItems.value ?: emptyList()).any { it.barcode != null } ||
                    viewModel.itemList.value?.firstOrNull() is MyBoxBrateTecBindableItem
            }
        }
    }
}
