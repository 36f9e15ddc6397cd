/*
 * Combines a zxing BarcodeView, a ViewFinderView and a status TextView, inflated from a layout, in
 * one FrameLayout. Every constructor runs initialize, which fills the view fields that the later
 * calls dereference with !!. Scan callbacks pass through WrappedCallback, which gives candidate
 * points to the viewfinder before handing them on. The torch is switched by setTorchOn and
 * setTorchOff or by the volume keys, and torchListener is told when one is set.
 */
package jp.bravovel.calbeza.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import jp.bravovel.calbeza.R

/**
 * バーコード操作のViewコンポーネントを含んだWidget
 */
class CompoundBarcodeView : FrameLayout {
    /**
     * Set once in initialize, after the barcode surface, and linked to that surface so it can draw
     * over the preview.
     */
    var viewFinder: ViewFinderView? = null
        private set
    private var barcodeView: BarcodeView? = null
    var statusView: TextView? = null
        private set
    /**
     * Nothing in this class assigns it, so the torch notifications are skipped while it is null.
     */
    private var torchListener: TorchListener? = null

    /**
     * 初期化
     *
     * @param context Context
     */
    constructor(context: Context?) : super(context!!) {
        initialize()
    }

    /**
     * 初期化
     *
     * @param context Context
     * @param attrs AttributeSet?
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(attrs)
    }

    /**
     * 初期化
     *
     * @param context Context
     * @param attrs AttributeSet?
     * @param defStyleAttr Int
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet? = null) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.google.zxing.client.android.R.styleable.zxing_view
        )
        // Takes the first attribute of the zxing_view styleable from XML and falls back to the
        // app's own barcode layout when it is absent.
        val layoutId = typedArray.getResourceId(
            0,
            R.layout.jp_bravovel_calbeza_zxing_barcode_layout
        )
        typedArray.recycle()
        // Inflates into this FrameLayout, so the findViewById calls below only work after this
        // step.
        inflate(context, layoutId, this)
        // The cast throws if the inflated layout has no BarcodeView with this id.
        barcodeView = findViewById<View>(R.id.zxing_barcode_surface) as BarcodeView
        // initializeAttributes is protected in CameraPreview, so it is reached by reflection.
        com.journeyapps.barcodescanner.CameraPreview::class.java
            .getDeclaredMethod("initializeAttributes", AttributeSet::class.java)
            .apply { isAccessible = true }
            .invoke(barcodeView, attrs)
        viewFinder = findViewById<View>(R.id.zxing_viewfinder_view) as ViewFinderView
        // Must follow the barcodeView lookup above, since it hands the viewfinder the surface it
        // draws over.
        viewFinder!!.setCameraPreview(barcodeView)
        statusView = findViewById<View>(R.id.zxing_status_view) as TextView
    }

    /**
     * decodeContinuous
     *
     * @param callback BarcodeCallback
     */
    fun decodeContinuous(callback: BarcodeCallback?) {
        // The caller's callback is wrapped so the viewfinder also sees candidate points; a null
        // callback throws at the !!.
        barcodeView!!.decodeContinuous(
            WrappedCallback(
                callback!!
            )
        )
    }

    /**
     * Inner, not nested, so it can reach the outer viewFinder.
     */
    inner class WrappedCallback(private val delegate: BarcodeCallback) : BarcodeCallback {
        /**
         * バーコードの結果
         *
         * @param result 結果
         */
        override fun barcodeResult(result: BarcodeResult) {
            delegate.barcodeResult(result)
        }

        /**
         * 結果ポイント候補
         *
         * @param resultPoints The points.
         */
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Points go to the viewfinder first and then the same list goes to the caller, so both
            // see every candidate.
            for (point in resultPoints) {
                viewFinder!!.addPossibleResultPoint(point)
            }
            delegate.possibleResultPoints(resultPoints)
        }
    }

    /**
     * アクセス
     *
     * @return BarcodeView
     */
    fun getBarcodeView(): BarcodeView {
        // Looks the surface up again by id instead of returning the field; both refer to the view
        // inflated in initialize.
        return findViewById<View>(R.id.zxing_barcode_surface) as BarcodeView
    }

    /**
     * ライト設定
     */
    fun setTorchOn() {
        // The listener is only called after the torch request has been passed to the BarcodeView.
        barcodeView!!.setTorch(true)
        torchListener?.onTorchOn()
    }

    /**
     * ライト解除
     */
    fun setTorchOff() {
        barcodeView!!.setTorch(false)
        torchListener?.onTorchOff()
    }

    /**
     * プレビュー中断
     */
    fun pause() {
        barcodeView!!.pause()
    }

    /**
     * プレビュー再開
     */
    fun resume() {
        barcodeView!!.resume()
    }

    /**
     * キー押下
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume up turns the torch on and volume down turns it off; returning true consumes the
        // key, so the system volume does not change.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                setTorchOn()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                setTorchOff()
                true
            }

            // Consumed here so the key does not go on to other handlers.
            KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_FOCUS -> {
                // Handle these events so they don't launch the Camera app
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * ライト制御
     */
    interface TorchListener {
        /**
         * ライトオン
         */
        fun onTorchOn()

        /**
         * ライトオフ
         */
        fun onTorchOff()
    }
}
