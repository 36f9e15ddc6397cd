/*
 * Wraps a BarcodeView together with a QrViewFinderView and a status TextView, all inflated from
 * one layout, and limits decoding to QR codes. Callers drive the camera through resume and pause,
 * which also set the flag that isCameraResumed reads, and start a scan with decodeSingle. Every
 * scan callback passes through WrappedCallback, which copies candidate points into the viewfinder
 * before forwarding them, so the finder can show feedback while the caller still receives every
 * event.
 */
package jp.bravovel.calbeza.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import jp.bravovel.calbeza.R

/**
 * Composite view of the [BarcodeView] and [QrViewFinderView]
 */
class QrBarcodeView : FrameLayout {
    // view
    private lateinit var barcodeView: BarcodeView
    private lateinit var viewFinder: QrViewFinderView
    private var statusView: TextView? = null

    // camera state
    private var state: CameraState = CameraState.CAMERA_OFF

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Attrs is null when the one-argument constructor is used, and the default layout id below
        // is then used.
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            com.google.zxing.client.android.R.styleable.zxing_view
        )
        // Index 0 of the zxing_view styleable can replace the inflated layout. Any replacement
        // must still contain the three ids looked up below.
        val layoutId = styledAttrs.getResourceId(
            0,
            R.layout.jp_bravovel_calbeza_zxing_qr_barcode_layout
        )
        styledAttrs.recycle()

        inflate(context, layoutId, this)

        barcodeView = findViewById(R.id.zxingQrBarcodeSurface)
        // With only QR_CODE listed, DefaultDecoderFactory ignores every other barcode type, so
        // those types never produce a result.
        val formats: MutableCollection<BarcodeFormat> = mutableListOf(BarcodeFormat.QR_CODE)

        barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        viewFinder = findViewById(R.id.zxingQrViewfinderView)
        // Linking the finder to the preview lets the finder redraw once the preview size is known.
        viewFinder.setCameraView(barcodeView)

        statusView = findViewById(R.id.zxingQrStatusView)
        // The !! throws if the inflated layout has no view with this id.
        statusView!!.text = ""
    }

    /**
     * Decode a single barcode
     */
    fun decodeSingle(callback: BarcodeCallback) {
        // decodeSingle stops after the first decoded barcode, so scanning another barcode needs a
        // new call.
        barcodeView.decodeSingle(WrappedCallback(callback))
    }

    /**
     * This reflects only the last resume or pause call made on this view. It does not reflect
     * camera errors or calls made directly on barcodeView.
     */
    fun isCameraResumed() : Boolean = (state == CameraState.CAMERA_ON)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks these hardware keys as consumed, so super and the default volume or
        // camera handling never see them while this view receives key events.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_CAMERA,
            KeyEvent.KEYCODE_FOCUS -> return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pause scanning.
     */
    fun pause() {
        state = CameraState.CAMERA_OFF
        barcodeView.pause()
    }

    /**
     * Resume scanning.
     */
    fun resume() {
        state = CameraState.CAMERA_ON
        barcodeView.resume()
    }

    /**
     * Stop decoding.
     */
    fun stopDecoding() {
        barcodeView.stopDecoding()
    }

    enum class CameraState {
        CAMERA_ON,
        CAMERA_OFF
    }

    /**
     * WrappedCallback to update the [QrViewFinderView] before sending result.
     */
    inner class WrappedCallback (private val delegate: BarcodeCallback) :
        BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            delegate.barcodeResult(result)
        }

        /**
         * Points go to the viewfinder first and then to the caller in the same order.
         * barcodeResult above forwards without touching the viewfinder.
         */
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            for (point in resultPoints) {
                viewFinder.addPossibleResultPoint(point)
            }
            delegate.possibleResultPoints(resultPoints)
        }
    }
}
