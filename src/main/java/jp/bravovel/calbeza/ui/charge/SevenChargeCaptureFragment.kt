/*
 * Runs one scan cycle. onResume starts the camera if the permission is held, or asks for it. The
 * first decoded code stops the camera and goes to the view model with the bank type. The view
 * model's events then toggle the loading view, show an error dialog whose OK restarts scanning,
 * open the bank's web page on success, refresh the token for a retry, or stop scanning for a
 * forced logout. onPause stops capture; onDestroy dismisses the dialog and cancels the fetch.
 */
package jp.bravovel.calbeza.ui.charge

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.ChargeBankType
import jp.bravovel.calbeza.data.source.remote.api.request.SevenChargeRequest
import jp.bravovel.calbeza.ui.PayConstants
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.AtmChargeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RequestPermissionHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reads the charge QR code shown by a Seven Bank or Lawson Bank ATM and sends it to the server
 * through [SevenChargeViewModel]. The bank type comes from the "chargeBankType" argument.
 */
class SevenChargeCaptureFragment : Fragment() {

    private val viewModel: SevenChargeViewModel by viewModel()

    /**
     * Read again from the arguments on each access. Any value other than ChargeBankType.SEVEN.type
     * takes the Lawson branch in onFinishSevenCharge.
     */
    private val chargeBankType: String?
        get() = arguments?.getString(PayConstants.INTENT_KEY_CHARGE_BANK_TYPE)

    /**
     * barcodeView is only used through ?., so capture calls made before onViewCreated do nothing.
     */
    private var barcodeView: DecoratedBarcodeView? = null
    private var loadingView: View? = null
    /**
     * Kept so that a new error replaces the one on screen and onDestroy can dismiss it.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires. A
     * refusal finishes the host activity, since scanning cannot go on without the camera.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            AppLogger.d("camera permission granted_$granted")
            if (granted) {
                startCapture()
            } else {
                activity?.finish()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.jp_bravovel_calbeza_fragment_seven_charge_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcodeView = view.findViewById(R.id.barcodeView)
        loadingView = view.findViewById(R.id.progressLayout)
        barcodeView?.statusView?.visibility = View.GONE
        registerObserver()
    }

    override fun onResume() {
        super.onResume()
        // Scanning starts only with the camera permission; without it the permission is asked.
        val context = context ?: return
        if (RequestPermissionHelper.checkSelfCameraPermission(context)) {
            startCapture()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        stopCapture()
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.dismiss()
        viewModel.cancelFetch()
    }

    private fun registerObserver() {
        viewModel.showQrReadDialogEvent.observe(this, "showQrReadDialogEvent") {
            // True shows the loading view; false or null hides it.
            if (it == true) loadingView.visible() else loadingView.gone()
        }
        viewModel.showErrorEvent.observe(this, "showErrorEvent") {
            // A null error type is treated as 1, the communication error.
            if (isAdded) showReadError(it ?: 1)
        }
        viewModel.finishReadQrCodeEvent.observe(this, "finishReadQrCodeEvent") {
            // Skipped once the fragment is detached, because onFinishSevenCharge needs its
            // activity and string resources.
            if (isAdded && it != null) onFinishSevenCharge(it)
        }
        viewModel.retryInfoEvent.observe(this, "retryInfoEvent") {
            // Unit means the view model registered a retry and the token has to be refreshed
            // first; null means no retry is pending.
            if (it != null) requestRefreshToken()
        }
        viewModel.isNeedForceLogoutEvent.observe(this, "isNeedForceLogoutEvent") {
            if (it == true) {
                // Scanning stops before the logout dialog, so no further code is read and sent
                // behind it.
                stopCapture()
                LogoutHelper.createLogoutDialog(context)?.show()
            }
        }
    }

    private fun startCapture() {
        barcodeView?.apply {
            resume()
            // decodeSingle delivers one result and then stops decoding, so each new read needs
            // another startCapture call, such as the one made by the error dialog's OK.
            decodeSingle(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult) {
                    AppLogger.d("seven charge barcodeResult")
                    // Scanning resumes only from the error dialog's OK or the next onResume.
                    stopCapture()
                    // A null text becomes an empty string, so the request is still sent and the
                    // server's answer decides the outcome.
                    viewModel.sevenCharge(SevenChargeRequest(result.text ?: "", chargeBankType))
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                    // nop.
                }
            })
        }
    }

    private fun stopCapture() {
        barcodeView?.apply {
            pause()
            // Inside apply, barcodeView resolves to DecoratedBarcodeView's own inner scanner view,
            // not to the fragment's property.
            barcodeView.stopDecoding()
        }
    }

    /** A successful read is remembered per bank, then the charge continues in the web view. */
    private fun onFinishSevenCharge(model: SevenChargeModel) {
        AppLogger.d("onFinishSevenCharge $model")
        val activity = activity ?: return
        // With SEVEN, a successful Seven Bank capture is recorded and the Seven redirect URL
        // opens; any other value records a Lawson capture and opens the Lawson URL.
        val redirectUrl = if (chargeBankType == ChargeBankType.SEVEN.type) {
            AtmChargeComponent().saveSuccessSevenChargeCapture(true)
            getString(R.string.jp_bravovel_calbeza_seven_bank_charge_redirect_url)
        } else {
            AtmChargeComponent().saveSuccessLawsonChargeCapture(true)
            getString(R.string.jp_bravovel_calbeza_lawson_bank_charge_redirect_url)
        }
        val intent = WebViewActivity.createIntent(activity, redirectUrl)
        // The web screen receives the same bank type this fragment was started with.
        intent.putExtra(PayConstants.INTENT_KEY_CHARGE_BANK_TYPE, chargeBankType)
        startActivity(intent)
        // Finishing the activity removes the capture screen, so going back from the web view does
        // not return to the scanner.
        activity.finish()
    }

    /** 1 is a communication error; every other type means the code could not be used. */
    private fun showReadError(errorType: Int) {
        AppLogger.d("showReadError errorType:$errorType")
        val context = context ?: return
        // For example, type 1 shows the network error text, while 2, or any other value, shows the
        // QR read error message.
        val message = if (errorType == 1) {
            getString(R.string.jp_bravovel_calbeza_network_common_error_text)
        } else {
            getString(R.string.jp_bravovel_calbeza_qr_read_error_dialog_message)
        }
        // Any earlier dialog is dismissed first, so at most one error dialog is on screen.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(context)
            .setTitle(R.string.jp_bravovel_calbeza_qr_read_error_dialog_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.jp_bravovel_calbeza_qr_read_error_ok) { dialog, _ ->
                dialog.dismiss()
                startCapture()
            }
            .create()
        errorDialog?.show()
    }

    /** Same token refresh as the home screen: a web view with LOLa, otherwise the host app. */
    private fun requestRefreshToken() {
        // With LOLa enabled, the token page opens from the host activity. The elvis branch, which
        // asks the host app to log out, runs when activity?.run gives null, including when the
        // fragment has no activity. Without LOLa, the host app is asked to refresh the token.
        if (LOLaHelper.isEnable) {
            activity?.run {
                VTKTHelper.startUpdateVTKTWebViewActivity(this)
            } ?: CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
        } else {
            CalbeZaFacade.sendRefreshVtktToApp()
        }
    }
}
