package jp.co.lorrovia.presentation.scenes.barcode

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * A base fragment used for scanning barcodes from the device camera.
 *
 * Dont forget to call [setupBarcodeView] in your onCreateView
 */
abstract class BarcodeScanFragment : BaseSceneFragment() {

    /**
     * The barcode view used for scanning barcodes. It is set by [setupBarcodeView].
     */
    lateinit var barcodeView: DecoratedBarcodeView

    /**
     * The capture manager that decodes barcodes from the camera feed of [barcodeView]. It is created by [setupBarcodeView].
     */
    protected var captureManager: CaptureManager? = null

    /**
     * The activity-scoped view model that receives the scanned barcodes.
     */
    protected val barcodeViewModel: BarcodeViewModel by activityViewModels()

    /**
     * Initializes the [barcodeView] and [captureManager]. Also starts listening for barcodes via [DecoratedBarcodeView.decodeContinuous].
     * @param barcodeView The barcode scanner view.
     * @param savedInstanceState the saved state from your fragment's onCreateView(), onViewCreated() or onCreate()
     */
    fun setupBarcodeView(barcodeView: DecoratedBarcodeView, savedInstanceState: Bundle?) {
        // Until this runs, reading barcodeView throws because it is lateinit.
        this.barcodeView = barcodeView
        // requireActivity throws if the fragment isn't attached, so call this after attachment.
        captureManager = CaptureManager(requireActivity(), barcodeView).apply {
            initializeFromIntent(requireActivity().intent, savedInstanceState)
            barcodeView.setStatusText("")
            barcodeView.setOnKeyListener(BarcodeKeyListener(barcodeView))
            // Continuous decoding calls the forwarder for every barcode read, not just the first.
            barcodeView.decodeContinuous(BarcodeResultForwarder(barcodeViewModel))
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle calls before setupBarcodeView are no-ops because captureManager is still null.
        captureManager?.onResume()
    }

    final override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    final override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        val defaultFlags = 0
    }
}
