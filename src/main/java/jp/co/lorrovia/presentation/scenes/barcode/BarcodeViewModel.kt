/*
 * Holds the latest scanned barcode, wrapped in Event2, for every screen sharing this view model;
 * attachBarcodeView connects a scanner view to it through BarcodeResultForwarder.
 */
package jp.co.lorrovia.presentation.scenes.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2

@HiltViewModel
class BarcodeViewModel @Inject constructor() : ViewModel() {
    /**
     * Each new scan replaces the previous value, so observers only ever see the latest read.
     */
    val barcodeResult = MutableLiveData<Event2<BarcodeResult>>()

    /**
     * Decodes continuously from [barcodeView]; each read is set into [barcodeResult].
     */
    fun attachBarcodeView(barcodeView: DecoratedBarcodeView) = barcodeView.decodeContinuous(BarcodeResultForwarder(this))
}
