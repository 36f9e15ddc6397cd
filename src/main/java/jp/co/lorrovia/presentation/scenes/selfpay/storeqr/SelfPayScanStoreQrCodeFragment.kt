/*
 * Scans a store QR code with the camera and turns it into a store check-in. Scanned QR text goes
 * to the screen's view model for validation. The camera pauses while validation runs, and the
 * device beeps when validation succeeds. The validated store is passed to the check-in view model.
 * When that view model reports the scanned store, the fragment hands it to the host activity's
 * result launcher and navigates up. Both view models are activity-scoped, so their state is shared
 * with the host activity.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.storeqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import app.error.LocationException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BarcodeScannerBinding
import jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel
import jp.co.lorrovia.presentation.scenes.barcode.BarcodeScanFragment
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity
import jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel
import jp.co.lorrovia.utils.EventObserver

class SelfPayScanStoreQrCodeFragment : BarcodeScanFragment() {

    companion object

    private lateinit var binding: BarcodeScannerBinding
    private val viewModel: SelfPayScanStoreQrCodeViewModel by activityViewModels()
    private lateinit var beepManager: BeepManager
    /**
     * Lazy because binding is only assigned in onCreateView; reading it earlier would throw for an
     * uninitialized lateinit.
     */
    private val navController by lazy { Navigation.findNavController(binding.root) }
    private val checkInViewModel: SelfPayCheckInStoreViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The store-QR layout is inflated through BarcodeScannerBinding, so it must expose the
        // toolbar and barcodeView that this block uses.
        binding = DataBindingUtil.inflate<BarcodeScannerBinding>(inflater, R.layout.fragment_self_pay_scan_store_qr_code, container, false).apply {
            lifecycleOwner = this@SelfPayScanStoreQrCodeFragment
            toolbar.title = getString(R.string.selfpay_scan_store_title)
            toolbar.navigationIcon = requireContext().getDrawable(R.drawable.ic_header_backbtn)?.apply {
                setTint(ContextCompat.getColor(requireContext(), R.color.grayScale50))
            }
            toolbar.setNavigationOnClickListener {
                // Back finishes the whole activity rather than popping this fragment from the
                // navigation stack.
                requireActivity().finish()
            }
            setupBarcodeView(barcodeView, savedInstanceState)
        }
        // Created with each view, before any validatedEvent can arrive and trigger a beep.
        beepManager = BeepManager(requireActivity())
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logFirebaseEvent("screen_view", "screen_name", "selfpay_store_qr")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only QR_CODE results are forwarded; a scan in any other format is dropped without
        // feedback.
        barcodeViewModel.barcodeResult.observe(viewLifecycleOwner, EventObserver { barcode ->
            if (BarcodeFormat.QR_CODE == barcode.barcodeFormat) {
                viewModel.submitQrCode(barcode.text)
            }
        })

        // Pausing while validating stops further scans from being submitted until the result is
        // known.
        viewModel.isValidating.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                barcodeView.pause()
            } else {
                barcodeView.resume()
            }
        })

        viewModel.validatedEvent.observe(viewLifecycleOwner, EventObserver {
            beepManager.playBeepSoundAndVibrate()
        })

        viewModel.messageResId.observe(viewLifecycleOwner, EventObserver { messageId ->
            showMessageDialog(
                getString(R.string.dialog_title_app_finish),
                getString(messageId)
            )
        })

        viewModel.storeResult.observe(viewLifecycleOwner, EventObserver { store ->
            store.toString()
            // Check-in continues asynchronously; its outcome arrives through scannedStoreEvent,
            // loading and error below.
            checkInViewModel.checkInStore(store)
        })

        checkInViewModel.scannedStoreEvent.observe(viewLifecycleOwner, EventObserver { store ->
            (activity as? SelfPayActivity)?.let {
                it.resultLauncher.launch(store)
                navController.navigateUp()
            }
        })

        // Both loading streams share one progress indicator, so a false from either calls
        // onActionDone even while the other is still true.
        checkInViewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                showProgress()
            } else {
                onActionDone()
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                showProgress()
            } else {
                onActionDone()
            }
        })

        checkInViewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            handleError(error)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            if (error is LocationException) {
                showMessageDialog(
                    getString(R.string.selfpay_dialog_title_confirm),
                    getString(R.string.selfpay_dialog_message_store_qrcode_not_applicable_store)
                )
            } else {
                handleError(error)
            }
        })
    }
}
