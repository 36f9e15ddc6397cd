/*
 * Passes hardware key events to the scanner view first; the view that received them handles them
 * only when the scanner returns false.
 */
package jp.co.lorrovia.presentation.scenes.barcode

import android.view.KeyEvent
import android.view.View
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * A listener which forwards hardware key events to the barcode scanner
 */
class BarcodeKeyListener(
    private val barcodeView: DecoratedBarcodeView,
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = if (event.action == KeyEvent.ACTION_UP) {
        barcodeView.onKeyUp(keyCode, event) || v.onKeyUp(keyCode, event)
    } else {
        // Every action other than ACTION_UP is treated as a key press.
        barcodeView.onKeyDown(keyCode, event) || v.onKeyDown(keyCode, event)
    }
}
