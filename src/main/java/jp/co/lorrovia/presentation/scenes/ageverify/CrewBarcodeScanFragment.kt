/*
 * Hosts the crew barcode scan screen: it inflates the layout, sets up the inherited barcode view,
 * and connects view-model events to small handler objects. Arguments are read on every resume and
 * passed to the view model, which either fills the UI state or raises an event. Missing arguments
 * show an error dialog and pause the camera. Results returned under the two request codes either
 * resume the camera or finish the activity.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.dialog2.TextDialogFragment
import com.google.zxing.client.android.BeepManager
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CrewBarcodeScanBinding
import jp.co.lorrovia.presentation.scenes.barcode.BarcodeScanFragment
import jp.co.lorrovia.utils.EventObserver

class CrewBarcodeScanFragment : BarcodeScanFragment() {

    companion object {
        const val EXTRA_ID_TYPE = "ID_TYPE"
        const val EXTRA_ID_NAME_JPN = "ID_NAME_JPN"
        const val EXTRA_ID_NAME_EN = "ID_NAME_EN"
        private const val REQUEST_CODE_PERMISSION = 1
        private const val REQUEST_CODE_PARAMETER_ERROR = 2
    }

    lateinit var binding: CrewBarcodeScanBinding
    val viewModel: CrewBarcodeScanViewModel by viewModels()
    /**
     * Created in onCreateView; BeepOnResumeHandler reads it, so it must exist before the observers
     * registered in onViewCreated fire.
     */
    lateinit var beepManager: BeepManager
    /**
     * Null when the host activity does not implement ScanCallback2.
     */
    private var scanCallback: ScanCallback2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_age_verify_scan_barcode, container, false)
        // Binding to the view lifecycle stops LiveData-bound views from updating after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.visibility = View.VISIBLE

        // gray close icon for the toolbar
        val closeDrawable = requireContext().getDrawable(R.drawable.ic_header_close)
        closeDrawable?.setTint(ContextCompat.getColor(requireContext(), R.color.grayScale50))
        binding.toolbar.navigationIcon = closeDrawable

        // The close icon finishes the whole activity rather than popping this fragment.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        setupBarcodeView(binding.barcodeView, savedInstanceState)
        beepManager = BeepManager(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here, after onCreateView, because the handlers rely on beepManager and the
        // barcode view already being set up.
        barcodeViewModel.barcodeResult.observe(viewLifecycleOwner, EventObserver(BarcodeResultHandler(this)))
        viewModel.barcodeResult.observe(viewLifecycleOwner, EventObserver(PermissionResultHandler(this)))
        viewModel.scanEnabled.observe(viewLifecycleOwner, EventObserver(BeepOnResumeHandler(this)))
        viewModel.beepEvent.observe(viewLifecycleOwner, EventObserver(ScanErrorDialogAction(this)))
        viewModel.permissionEvent.observe(viewLifecycleOwner, EventObserver(RestartScanAction(this)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The camera resumes when this request code comes back, whatever the result code is.
            REQUEST_CODE_PERMISSION -> {
                barcodeView.resume()
            }
            // The parameter error dialog targets this code, so dismissing it ends the activity.
            REQUEST_CODE_PARAMETER_ERROR -> {
                activity?.finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scanCallback = context as? ScanCallback2
    }

    override fun onDetach() {
        super.onDetach()
        scanCallback = null
    }

    override fun onResume() {
        super.onResume()
        val args = arguments
        // Arguments are re-read on each resume, and any of the three strings may be null when
        // passed to the view model.
        if (args != null) {
            val idType = args.getString(EXTRA_ID_TYPE)
            val nameJpn = args.getString(EXTRA_ID_NAME_JPN)
            val nameEng = args.getString(EXTRA_ID_NAME_EN)

            viewModel.setIdType(idType, nameJpn, nameEng)
        } else {
            showParameterError()
        }
    }

    internal fun showParameterError() {
        val errorDialog = TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.dialog_error_title)
            setMessageRes(R.string.age_verify_scan_parameter_error_message)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            cancelable = false
            // The target request code routes the dialog's result to onActivityResult, which
            // finishes the activity.
            setTargetFragment(this@CrewBarcodeScanFragment, REQUEST_CODE_PARAMETER_ERROR)
        }.build()
        errorDialog.showIn(parentFragmentManager)

        // カメラを止める
        barcodeView.pause()
    }

    interface ScanCallback2 {
        fun onScanClosed()
    }
}
