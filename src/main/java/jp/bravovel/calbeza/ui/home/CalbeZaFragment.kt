package jp.bravovel.calbeza.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.databinding.FragmentCalbeZaBinding
import jp.bravovel.calbeza.ui.agreement.PrivacyPolicyActivity
import jp.bravovel.calbeza.ui.settlement.SettlementActivity
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.helper.DialogHelper
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * SDK home screen. Hosts the Scan / Barcode tabs, which share its view models.
 */
class CalbeZaFragment : Fragment() {

    /** The tabs of the home screen; [type] is the value passed as the "selectedTab" extra. */
    enum class PayCdType(val type: String) {
        SCAN("scan"),
        PAY_CODE("payCode")
    }

    /** What the home screen asks for in one info inquiry. */
    object RequestDefinition {
        var getUserFlg = true
        var getCampaignFlg = true
        var getStaticFlg = true
        var getAppControlFlg = true
        var getQrCodeFlg = true
        var secHash: String? = null
        var getPointFlg = true
        var getCreditFlg = true
        var getJbankFlg = true
        var toyotaId: String? = null
        var getPaySdkLogicalCouponFlg = true
        var getGachaBannerFlg = true
    }

    private lateinit var binding: FragmentCalbeZaBinding

    val calbeZaViewModel: CalbeZaViewModel by viewModel()
    val barcodeViewModel: BarcodeViewModel by viewModel()
    val readQrCodeViewModel: ReadQrCodeViewModel by viewModel()

    var selectedPayCdType: PayCdType? = HomeComponent().loadSelectedTab()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalbeZaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabScan.setOnClickListener { selectTab(PayCdType.SCAN) }
        binding.tabBarcode.setOnClickListener { selectTab(PayCdType.PAY_CODE) }
        showTab(selectedPayCdType ?: PayCdType.PAY_CODE)
        observeHome()
        calbeZaViewModel.fetch(false, RequestDefinition, context)
    }

    override fun onResume() {
        super.onResume()
        scanTab()?.startQrReadCamera()
    }

    private fun barcodeTab() = childFragmentManager.findFragmentById(R.id.qrScreen) as? BarcodeFragment
    private fun scanTab() = childFragmentManager.findFragmentById(R.id.qrScreen) as? ScanFragment

    /** The inquiry's results go to the tab on screen (code, loading), the balance, and the terms screen. */
    private fun observeHome() {
        calbeZaViewModel.loadingEvent.observe(viewLifecycleOwner, "loadingEvent") { loading ->
            barcodeTab()?.setLoading(loading)
            scanTab()?.let { if (loading) it.setLoading(true) else it.startQrReadCamera() }
        }
        calbeZaViewModel.notificationSettlementStartEvent.observe(viewLifecycleOwner, "notificationSettlementStartEvent") {
            barcodeTab()?.start()
        }
        calbeZaViewModel.showBalanceEvent.observe(viewLifecycleOwner, "showBalanceEvent") { balance ->
            binding.yenTextView.text = if (balance < 0) "" else getString(R.string.jp_bravovel_calbeza_balance, balance)
        }
        calbeZaViewModel.errorEvent.observe(viewLifecycleOwner, "errorEvent") { binding.setCouponInfoError.text = it.errorText }
        // An expired session is renewed (the SDK's token page), then the request runs again; a refused one logs out.
        calbeZaViewModel.isNeedRefreshVtktEvent.observe(viewLifecycleOwner, "isNeedRefreshVtktEvent") {
            RetryHelper.updateRetryState(it)
            if (RetryHelper.shouldLogout(it)) {
                LogoutHelper.createLogoutDialog(context)?.show()
            } else {
                RetryHelper.setRetryObject(RetryHandlerImpl(this, it))
                LOLaHelper.reacquisitionOfVTKT(requireActivity())
            }
        }
        calbeZaViewModel.isNeedForceLogoutEvent.observe(viewLifecycleOwner, "isNeedForceLogoutEvent") {
            LogoutHelper.createLogoutDialog(context)?.show()
        }
        calbeZaViewModel.agreementResult.observe(viewLifecycleOwner, "agreementResult") {
            if (it != null) {
                AgreementComponent().saveAgreementInfo(it)
                agreement.launch(Intent(requireContext(), PrivacyPolicyActivity::class.java))
            }
        }
    }

    /** The terms screen's answer: agreed, the home asks again; otherwise the SDK ends. */
    private val agreement = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) calbeZaViewModel.fetch(true, RequestDefinition, context) else activity?.finish()
    }

    /** The tab the user picked is kept for the next visit of the home screen. */
    private fun selectTab(payCdType: PayCdType) {
        selectedPayCdType = payCdType
        HomeComponent().saveSelectedTab(payCdType)
        showTab(payCdType)
    }

    private fun showTab(payCdType: PayCdType) {
        binding.tabScan.isChecked = payCdType == PayCdType.SCAN
        binding.tabBarcode.isChecked = payCdType == PayCdType.PAY_CODE
        // The tab's own screen: the payment code, or the store QR reader.
        childFragmentManager.beginTransaction()
            .replace(R.id.qrScreen, if (payCdType == PayCdType.SCAN) ScanFragment() else BarcodeFragment())
            .commitNow()
        if (payCdType == PayCdType.PAY_CODE && HomeComponent().getPayCodeInfo() != null) barcodeTab()?.start()
        if (isResumed) scanTab()?.startQrReadCamera()
    }

    fun startSettlementActivity(settlementInfo: QrSettlementInfoModel) {
        AppLogger.d("startSettlementActivity")
        val intent = Intent(requireContext(), SettlementActivity::class.java).apply {
            putExtra("QrSettlementInfo", settlementInfo)
        }
        startActivity(intent)
    }

    /** Asks the server again for the QR/one-time code (the inquiry carries it). */
    fun updateOnetimeCode() {
        AppLogger.d("updateOnetimeCode")
        calbeZaViewModel.fetch(true, RequestDefinition, context)
    }

    /** True after a payment made while the gacha overlay is open, until the overlay is closed. */
    var isPaidDuringGacha = false

    fun clearIsPaidDuringGacha() {
        isPaidDuringGacha = false
    }

    companion object {
        /**
         * Cancel handler of the "move to the au PAY app" dialog (listeners.CancelListener type 0).
         * Cancelling only closes the dialog, as the dismiss handler of
         * [showTransitionCalbeZaAppDialogDuringGacha] does.
         */
        @JvmStatic
        fun onTransitionDialogClick(fragment: CalbeZaFragment, dialog: DialogInterface) {
            AppLogger.d("showTransitionCalbeZaAppDialogDuringGacha dismissed")
        }
    }

    /** Asks, over the gacha overlay, whether to move to the au PAY app opened by [url]. */
    fun showTransitionCalbeZaAppDialogDuringGacha(url: String) {
        val activity = activity ?: return
        DialogHelper.showTransitionCalbeZaAppDialog(activity, url) {
            AppLogger.d("showTransitionCalbeZaAppDialogDuringGacha dismissed")
        }
    }

    fun showCommonError() {
        AppLogger.d("showCommonError")
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(jp.bravovel.calbeza.R.string.jp_bravovel_calbeza_network_common_error_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
