/*
 * Scans store QR codes through the camera view set up by the parent barcode fragment, and returns
 * accepted text to the calling activity. Each result event from the shared barcode view model is
 * handled only when its format is QR_CODE. A handled scan beeps, pauses the camera view and checks
 * the text against CODE_PATTERN. A match finishes the activity with RESULT_OK and the text, while
 * a mismatch shows an error dialog and posts ResumeScanRunnable one second later on the
 * main-thread handler. onDestroyView clears that handler, so no pending resume outlives the view.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BarcodeToolbarBinding as FragmentBelveTixScanStoreQrCodeBinding
import jp.co.lorrovia.presentation.scenes.barcode.BarcodeScanFragment
import jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.showMessageDialog
import jp.co.lorrovia.utils.EventObserver
import java.util.concurrent.TimeUnit

class BelveTixScanStoreQrCodeFragment : BarcodeScanFragment() {

    private lateinit var binding: FragmentBelveTixScanStoreQrCodeBinding

    /**
     * Assigned in onCreateView, which runs before the result observer is registered in
     * onViewCreated, so the observer can rely on it being initialised.
     */
    internal lateinit var beepManager: BeepManager

    private val resumeScanHandler = Handler(Looper.getMainLooper())

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment framework attaches the root
        // returned at the end.
        binding = DataBindingUtil.inflate<FragmentBelveTixScanStoreQrCodeBinding>(
            inflater, R.layout.fragment_stamp_rally_scan_store_qr_code, container, false
        ).apply {
            lifecycleOwner = this@BelveTixScanStoreQrCodeFragment
            toolbar.title = getString(R.string.selfpay_scan_store_title)
            // If the drawable lookup returns null, the tint is skipped and the navigation icon is
            // set to null.
            toolbar.navigationIcon =
                requireContext().getDrawable(R.drawable.ic_header_backbtn)
                    ?.apply {
                        setTint(ContextCompat.getColor(requireContext(), R.color.grayScale50))
                    }
            toolbar.setNavigationOnClickListener(BackClickListener(this@BelveTixScanStoreQrCodeFragment))
            setupBarcodeView(zxingBarcodeScanner, savedInstanceState)
        }
        beepManager = BeepManager(requireActivity())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "campaign_belvetix_qr")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcodeViewModel.apply {
            barcodeResult.observe(viewLifecycleOwner, EventObserver { qrCodeResult ->
                val qrCodeText = qrCodeResult.text
                // Other formats reach the empty branch, so they get no beep and no pause.
                when (qrCodeResult.barcodeFormat) {
                    BarcodeFormat.QR_CODE -> {
                        beepManager.playBeepSoundAndVibrate()
                        // Pausing comes before the pattern check, so the view is paused in both
                        // branches.
                        barcodeView.pause()
                        BelveTixQRCodeCaptureActivity.run {
                            // matches() requires the whole text to fit CODE_PATTERN, not just a
                            // part of it.
                            if (!CODE_PATTERN.matcher(qrCodeText).matches()) {
                                // 表示するメッセージ
                                val title = getString(R.string.dialog_system_confirm_title)
                                val message = getString(R.string.stamp_rally_qr_code_error_message)
                                showMessageDialog(title, message)

                                // Scanning restarts after 1000 ms, which leaves the dialog visible
                                // before new results can arrive.
                                resumeScanHandler.postDelayed(
                                    ResumeScanRunnable(this@BelveTixScanStoreQrCodeFragment),
                                    TimeUnit.SECONDS.toMillis(1L)
                                )
                            } else {
                                val data = Intent().apply {
                                    // The caller must read the result under this exact key.
                                    putExtra("KEY_RESULT_BARCODE", qrCodeText)
                                }
                                // If the fragment is detached, nothing is returned and the view
                                // stays paused.
                                activity?.let { activity ->
                                    activity.setResult(Activity.RESULT_OK, data)
                                    activity.finish()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onDestroyView() {
        // A null token removes every queued callback, so a pending resume cannot reach barcodeView
        // after the view is gone.
        resumeScanHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
