/*
 * Runs a QR payment for a payment service inside a host activity. On view creation it reads the
 * URL passed in the arguments as a QR code through PaymentServiceViewModel, then reacts to the
 * view model's events. A confirm event opens either an amount-entry dialog or an amount-confirm
 * dialog, and the two hand off to each other until the user pays or closes. Paying calls the view
 * model, whose settlement event launches SettlementActivity and finishes the host with that
 * activity's result code. dialogData, retryData and the three dialog references are shared state
 * that pause, resume, saved-state handling and the dialog callbacks all read and reset.
 */
package jp.bravovel.calbeza.ui.paymentservice

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import logging.AppLogger
import java.io.Serializable
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.PaymentServiceModel
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.ui.dialog.QrReadConfirmDialog
import jp.bravovel.calbeza.ui.dialog.QrReadConfirmInputDialog
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.bravovel.calbeza.ui.settlement.SettlementActivity
import jp.bravovel.calbeza.ui.view.SettlementConfirmEditText
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.getSerialize
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.shouldUpdate
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.DialogHelper
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.VTKTHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentServiceFragment : Fragment() {
    companion object {
        const val TAG = "PaymentServiceFragment"
        /**
         * Marker for an unset errorType or dialogType in DialogData.
         */
        const val INIT_INT = -1
        fun newInstance() = PaymentServiceFragment()
    }

    /**
     * Serializable snapshot used to rebuild a dialog after a pause or recreation. Confirm dialogs
     * use dialogType, storeName, payment and the coupon fields, while the error dialog uses only
     * errorType.
     */
    data class DialogData(
        val url: String = "",
        val errorType: Int = INIT_INT,
        val dialogType: Int = INIT_INT,
        val storeName: String = "",
        val payment: String = "",
        val logicalCouponId: String?,
        val setCouponMsg: String?,
        val setCouponMsgColor: String?
    ) : Serializable

    private val viewModel: PaymentServiceViewModel by viewModel()

    /**
     * Registered at construction so it exists before the fragment starts. Whatever
     * SettlementActivity returns, any open confirm dialog is closed and the host activity ends,
     * passing the settlement result code on.
     */
    private val startSettlementForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AppLogger.d("startForResult:$it")
            // isResumed is checked so dismiss is only called on a dialog fragment that is
            // currently active.
            qrReadConfirmInput?.let { dialog ->
                if (dialog.isResumed) {
                    dialog.dismiss()
                }
            }
            qrReadConfirm?.let { dialog ->
                if (dialog.isResumed) {
                    dialog.dismiss()
                }
            }
            activity?.setResult(it.resultCode)
            activity?.finish()
        }

    /**
     * Last dialog state. It is written each time a dialog is built, saved in onSaveInstanceState,
     * and set to null when a flow ends.
     */
    private var dialogData: DialogData? = null

    /**
     * Non-null while an amount-entry dialog exists, including one built but not yet shown;
     * onResume relies on that to rebuild it.
     */
    private var qrReadConfirmInput: QrReadConfirmInputDialog? = null

    /**
     * Non-null while an error dialog has been built; showQrReadError uses it to avoid showing a
     * second one.
     */
    private var readErrorDialog: AlertDialog? = null

    private var qrReadConfirm: QrReadConfirmDialog? = null

    override fun onAttach(context: Context) {
        AppLogger.d("onAttach()")
        super.onAttach(context)
        // Kept for the intent and the AlertDialog builder, which both need a Context.
        this.appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.d(message = "onCreateView()")
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.jp_bravovel_calbeza_fragment_payment_service, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared flow state is dropped together with the fragment.
        retryData = null
        dialogData = null
    }

    override fun onPause() {
        AppLogger.d(message = "onPause()")
        super.onPause()
        // Hides the progress view, since the view model is stopped just below.
        view?.findViewById<View>(R.id.progressDialog).gone()
        // Closes open dialogs and, for an amount-entry dialog, keeps the typed amount in
        // dialogData.
        dismissDialog()
        SchemePaymentInfoCacheHelper.run {
            when {
                // While an API call is still in flight, the cached scheme payment info is cleared
                // and the host finishes with result code 10002. Otherwise only the view model is
                // stopped.
                isCommunicatingApi() -> {
                    clear()
                    viewModel.stop()
                    activity?.setResult(10002)
                    activity?.finish()
                }

                else -> viewModel.stop()
            }
        }
    }

    override fun onResume() {
        AppLogger.d(message = "onResume")
        super.onResume()
        // Rebuilding only runs when shouldUpdate() allows it. The branches are checked in this
        // order, so a pending amount-entry dialog wins over a confirm dialog, which wins over the
        // error dialog.
        if (lifecycle.shouldUpdate()) {
            when {
                qrReadConfirmInput != null -> {
                    // The reference is reset before rebuilding from dialogData, because the show
                    // method assigns a fresh dialog to it.
                    qrReadConfirmInput = null
                    showQrReadConfirmInputForCache()
                }

                qrReadConfirm != null -> {
                    qrReadConfirm = null
                    showQrReadConfirmForCache()
                }

                readErrorDialog != null -> {
                    showErrorDialog()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated.
        outState.putSerializable("qrReadConfirm", dialogData)
        outState.putString("url", settlementExecutionUrl)
    }

    /**
     * Called once from onViewCreated, before the first read, so no view model event is missed.
     */
    private fun registerObserver() {
        registerShowErrorEvent()
        registerRetryInfoEvent()
        registerShowConfirmDialogEvent()
        registerSettlementEvent()
        registerShowProgressDialogEvent()
        registerRequestLogoutEvent()
        registerClearSetCoupon()
    }

    private fun dismissDialog() {
        AppLogger.d(message = "dismissDialog()")
        readErrorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            readErrorDialog = null
        }
        qrReadConfirmInput?.let { dialog ->
            if (dialog.isResumed) {
                // Only for a resumed amount-entry dialog: the typed text of qrReadPaymentAmt goes
                // into a new DialogData that keeps the store and coupon fields. errorType and
                // dialogType fall back to INIT_INT, so showQrReadConfirmInputForCache can restore
                // the entry.
                dialogData?.let {
                    dialogData = DialogData(
                        storeName = it.storeName,
                        logicalCouponId = it.logicalCouponId,
                        setCouponMsg = it.setCouponMsg,
                        setCouponMsgColor = it.setCouponMsgColor,
                        payment = dialog.view?.findViewById<SettlementConfirmEditText>(R.id.qrReadPaymentAmt)!!.text.toString(),
                    )
                }
                dialog.dismiss()
            }
            // The reference is cleared whether or not the dialog was resumed.
            qrReadConfirmInput = null
        }
        qrReadConfirm?.let { dialog ->
            if (dialog.isResumed) {
                dialog.dismiss()
            }
            qrReadConfirm = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.d(message = "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        registerObserver()

        // Restores dialogData and the URL that onSaveInstanceState stored.
        savedInstanceState?.let {
            it.getSerialize("qrReadConfirm", DialogData::class.java)?.let { dialogData ->
                this.dialogData = dialogData
            }
            settlementExecutionUrl = it.getString("url", "")
        }

        // The arguments value is what qrRead receives below; a missing argument yields an empty
        // string.
        settlementExecutionUrl =
            arguments?.getString(SchemeType.PAYMENT_SERVICE_MINI.schemeUrl) ?: ""
        // The PaymentServiceModel is given to the view model before the read, so
        // startSettlementActivity can later load it back.
        viewModel.setPaymentServiceModel(
            arguments?.getSerialize("paymentServiceKey", PaymentServiceModel::class.java)
        )

        // Starts the read. Results come back through the observers registered above, which is why
        // registerObserver runs first.
        qrRead(qrCode = settlementExecutionUrl)
    }

    private fun registerShowErrorEvent() {
        viewModel.showErrorEvent.observe(
            this,
            "showErrorEvent"
        ) {
            // isAdded guards getString and dialog creation, which need the fragment attached.
            if (isAdded) {
                showQrReadError(it)
            }
        }
    }

    private fun registerRetryInfoEvent() {
        viewModel.retryInfoEvent.observe(
            this,
            "retryInfoEvent"
        ) { type ->
            if (type == null) return@observe
            // The retry state is updated first. Then RetryHelper decides between giving up with a
            // logout dialog and retrying.
            RetryHelper.updateRetryState(type)
            if (RetryHelper.shouldLogout(type)) {
                LogoutHelper.createLogoutDialog(context)?.apply {
                    setOnDismissListener {
                        // Closing the logout dialog marks the home screen as reloadable.
                        HomeComponent().saveIsReloadable(true)
                    }
                    show()
                }
                return@observe
            }
            // Otherwise a retry handler is registered and a token refresh is requested.
            setRetryObject(type)
        }
    }

    private fun registerSettlementEvent() {
        viewModel.settlementEvent.observe(
            this,
            "settlementEvent"
        ) {
            if (isAdded) {
                // A null result still opens SettlementActivity, with a model whose paySerNo is
                // null and whose payErrMsg is the settlement error string.
                if (it == null) {
                    startSettlementActivity(
                        QrSettlementInfoModel(
                            paySerNo = null,
                            payErrMsg = getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_result_code)
                        )
                    )
                } else {
                    startSettlementActivity(it)
                }
            }
        }
    }

    private fun registerShowConfirmDialogEvent() {
        viewModel.showConfirmDialogEvent.observe(
            this,
            "showConfirmDialogEvent"
        ) { info ->
            if (isAdded) {
                // A null or empty amount from the read means the user must type one, so the entry
                // dialog opens. Otherwise the read amount goes straight to the confirm dialog.
                if (info.payment.isNullOrEmpty()) {
                    showConfirmInput(
                        info.storeName,
                        info.logicalCouponId,
                        info.setCouponMsg,
                        info.setCouponMsgColor
                    )
                } else {
                    showConfirm(
                        info.storeName,
                        info.payment,
                        info.logicalCouponId,
                        info.setCouponMsg,
                        info.setCouponMsgColor
                    )
                }
            }
        }
    }

    private fun registerShowProgressDialogEvent() {
        viewModel.showProgressDialogEvent.observe(
            this,
            "showProgressDialogEvent"
        ) {
            if (isAdded) {
                AppLogger.d("showProgressDialogEvent:$it")
                // The event value toggles the progress view's visibility.
                view?.findViewById<View>(R.id.progressDialog)!!.visible(it)
            }
        }
    }

    private fun registerRequestLogoutEvent() {
        viewModel.isNeedForceLogoutEvent.observe(
            this,
            "isNeedForceLogoutEvent"
        ) {
            // Shows the logout dialog; dismissing it marks the home screen as reloadable.
            LogoutHelper.createLogoutDialog(context)?.apply {
                setOnDismissListener {
                    HomeComponent().saveIsReloadable(true)
                }
                show()
            }
        }
    }

    private fun registerClearSetCoupon() {
        viewModel.clearSetCouponEvent.observe(
            this,
            "clearSetCouponEvent"
        ) {
            // The event value reaches the parent's showCouponEvent only when the parent is a
            // CalbeZaFragment; otherwise nothing is sent.
            if (isAdded) {
                AppLogger.d("clearSetCouponEvent")
                (parentFragment as? CalbeZaFragment)?.calbeZaViewModel?.showCouponEvent?.call(it)
            }
        }

    }

    private fun setRetryObject(type: RetryHelper.APIType) {
        RetryHelper.setRetryObject(object :
            CalbeZaFacade.RetryHandler {
            // Receives the refreshed token. An empty token ends in the logout dialog instead of a
            // retry.
            override fun exec(refreshedToken: String) {
                if (refreshedToken.isEmpty()) {
                    LogoutHelper.createLogoutDialog(context)?.apply {
                        setOnDismissListener {
                            HomeComponent().saveIsReloadable(true)
                        }
                        show()
                    }
                    return
                }
                RetryHelper.commonLogicForRefreshedToken(refreshedToken, type)
                // The retry uses the inputs kept in retryData. QR_READ repeats the read with the
                // code set by qrRead, and QR_PAY repeats payment with the amount set by
                // onAmountConfirm. A null retryData falls back to an empty string, and other API
                // types do nothing.
                when (type) {
                    RetryHelper.APIType.QR_READ -> qrRead(qrCode = retryData?.qrCode ?: "")
                    RetryHelper.APIType.QR_PAY -> viewModel.pay(retryData?.payment ?: "")
                    else -> Unit
                }
            }
        })
        // The handler is set above so it is in place before the refresh is requested. With
        // LOLaHelper enabled, the refresh runs in the VTKT web view activity; with no activity
        // attached, a logout request goes to the app instead. Otherwise the app is asked to
        // refresh.
        if (LOLaHelper.isEnable) {
            activity?.let {
                VTKTHelper.startUpdateVTKTWebViewActivity(it)
            } ?: CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
        } else {
            CalbeZaFacade.sendRefreshVtktToApp()
        }
    }

    private fun qrRead(qrCode: String) {
        AppLogger.d("PaymentServiceFragment qrRead qrcode:$qrCode")
        // retryData keeps the code with an empty payment, so a QR_READ retry can repeat this read.
        retryData = PaymentServiceViewModel.RetryData(qrCode, "")
        viewModel.readQrCode(qrCode)
    }

    private fun showConfirm(
        storeName: String?,
        payment: String,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d(message = "showConfirmDialog $storeName $payment $logicalCouponId $setCouponMsg $setCouponMsgColor")
        // Tagged DIALOG_TYPE_READ because the amount came with the read event rather than from
        // user input.
        showQrReadConfirm(
            QrReadConfirmDialog.DialogType.DIALOG_TYPE_READ.type,
            storeName,
            payment,
            logicalCouponId,
            setCouponMsg,
            setCouponMsgColor
        )

    }

    private fun showConfirmInput(
        storeName: String?,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d(message = "showConfirmInput() $storeName $logicalCouponId, $setCouponMsg, $setCouponMsgColor")
        // The amount starts empty so the user types it.
        showQrReadConfirmInput(storeName, "", logicalCouponId, setCouponMsg, setCouponMsgColor)
    }

    private fun showErrorDialog() {
        // Rebuilds the error dialog from the saved errorType; nothing happens if dialogData is
        // null.
        dialogData?.let { showQrReadError(it.errorType) }
    }

    private fun showQrReadConfirm(
        dialogType: Int,
        storeName: String?,
        payment: String,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?,
        isSwipeGuideAnimationCompleted: Boolean = false
    ) {
        AppLogger.d(message = "showQrReadConfirm() $dialogType $storeName $payment $logicalCouponId $setCouponMsg $setCouponMsgColor $isSwipeGuideAnimationCompleted")
        // dialogData is replaced before the dialog is built, so a pause before showing can still
        // rebuild it.
        dialogData = DialogData(
            dialogType = dialogType,
            storeName = storeName ?: "",
            logicalCouponId = logicalCouponId,
            setCouponMsg = setCouponMsg,
            setCouponMsgColor = setCouponMsgColor,
            payment = payment
        )

        qrReadConfirm = QrReadConfirmDialog().apply {
            // False for a fresh dialog; showQrReadConfirmForCache passes true when rebuilding.
            this.isSwipeGuideAnimationCompleted = isSwipeGuideAnimationCompleted
            this.callback = object :
                QrReadConfirmDialog.DialogListener {
                override fun onClose() {
                    AppLogger.d(message = "onClose()")
                    qrReadConfirm = null
                    retryData = null
                    dialogData = null
                    SchemePaymentInfoCacheHelper.run {
                        // When the cache helper's wallet callback check passes and an activity is
                        // attached, a transition dialog takes over. The activity finishes from
                        // that dialog's callback, and the return leaves onClose, skipping the
                        // cancelled callback URL and the finish below.
                        if (isCallBackUrlAuWallet()) {
                            this@PaymentServiceFragment.activity?.let { fragmentActivity ->
                                DialogHelper.showTransitionCalbeZaAppDialog(
                                    fragmentActivity,
                                    getCallBack()
                                ) {
                                    fragmentActivity.finish()
                                }
                                return
                            }
                        }
                        // Otherwise a cancelled callback URL is built and stored when the helper
                        // returns one, and then the host finishes.
                        createCallBackUrl(SchemePaymentInfoCacheHelper.CallBackStatus.CANCELLED)?.let { callBackUrl ->
                            AppLogger.d("callBack $callBackUrl")
                            setCallBack(callBackUrl)
                        }
                    }
                    this@PaymentServiceFragment.activity?.finish()
                }

                override fun onInputCancel() {
                    AppLogger.d("onInputCancel() $storeName $payment")
                    // Going back from confirm reopens amount entry with an empty amount, keeping
                    // the store and coupon fields.
                    showQrReadConfirmInput(
                        storeName,
                        "",
                        logicalCouponId,
                        setCouponMsg,
                        setCouponMsgColor
                    )
                }

                override fun onAmountConfirm() {
                    AppLogger.d("onAmountConfirm() $storeName $payment")
                    // retryData keeps only the amount, for a QR_PAY retry. The references are
                    // dropped because the flow continues through the settlement event.
                    retryData = PaymentServiceViewModel.RetryData("", payment)
                    viewModel.pay(payment)
                    qrReadConfirm = null
                    dialogData = null
                }
            }
        }
        // The dialog gets its fields as arguments; a null storeName leaves store_name out.
        val bundle = Bundle().apply {
            putInt("dialog_type", dialogType)
            storeName?.let {
                putString("store_name", it)
            }
            putString("payment", payment)
            putString("logical_coupon_ID", logicalCouponId)
            putString("set_coupon_msg", setCouponMsg)
            putString("set_coupon_msg_color", setCouponMsgColor)
        }
        qrReadConfirm?.arguments = bundle

        // When the lifecycle is not ready, the dialog stays built but unshown. onResume then finds
        // qrReadConfirm non-null and rebuilds it from dialogData.
        if (!lifecycle.shouldUpdate()) {
            return
        }
        qrReadConfirm?.show(childFragmentManager, "confirm")
    }

    private fun showQrReadConfirmForCache() {
        dialogData?.let {
            // Rebuilds with isSwipeGuideAnimationCompleted set to true.
            showQrReadConfirm(
                it.dialogType,
                it.storeName,
                it.payment,
                logicalCouponId = it.logicalCouponId,
                setCouponMsg = it.setCouponMsg,
                setCouponMsgColor = it.setCouponMsgColor,
                true
            )
        }
    }

    private fun showQrReadConfirmInput(
        storeName: String?,
        payment: String = "",
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d(message = "showQrReadConfirmInput() $storeName $payment $logicalCouponId $setCouponMsg $setCouponMsgColor")
        // dialogType stays INIT_INT for the entry dialog.
        dialogData = DialogData(
            storeName = storeName ?: "",
            logicalCouponId = logicalCouponId,
            setCouponMsg = setCouponMsg,
            setCouponMsgColor = setCouponMsgColor,
            payment = payment
        )

        qrReadConfirmInput = QrReadConfirmInputDialog().apply {
            this.callback = object :
                QrReadConfirmInputDialog.DialogListener {
                override fun onOk(inputPayment: String) {
                    AppLogger.d(message = "onOk() $inputPayment")
                    // OK moves to the confirm dialog, tagged DIALOG_TYPE_INPUT, with the typed
                    // amount. The entry reference is cleared only after that, and dialogData now
                    // holds the confirm state.
                    showQrReadConfirm(
                        QrReadConfirmDialog.DialogType.DIALOG_TYPE_INPUT.type,
                        storeName,
                        inputPayment,
                        logicalCouponId,
                        setCouponMsg,
                        setCouponMsgColor
                    )
                    qrReadConfirmInput = null

                }

                // Closing entry ends the flow like the confirm dialog's close, without the wallet
                // transition branch.
                override fun onClose() {
                    AppLogger.d(message = "onClose()")
                    qrReadConfirmInput = null
                    retryData = null
                    dialogData = null
                    SchemePaymentInfoCacheHelper.run {
                        createCallBackUrl(SchemePaymentInfoCacheHelper.CallBackStatus.CANCELLED)?.let { callBackUrl ->
                            AppLogger.d("callBack $callBackUrl")
                            setCallBack(callBackUrl)
                        }
                    }
                    this@PaymentServiceFragment.activity?.finish()
                }
            }
        }

        val bundle = Bundle().apply {
            storeName?.let {
                putString("store_name", it)
            }
            putString("payment", payment)
            putString("logical_coupon_ID", logicalCouponId)
            putString("set_coupon_msg", setCouponMsg)
            putString("set_coupon_msg_color", setCouponMsgColor)
        }
        qrReadConfirmInput?.arguments = bundle
        // Same gate as the confirm dialog: an unready lifecycle leaves this dialog for onResume to
        // rebuild.
        if (!lifecycle.shouldUpdate()) {
            return
        }
        qrReadConfirmInput?.show(childFragmentManager, "confirmInput")
    }

    private fun showQrReadConfirmInputForCache() {
        dialogData?.let {
            // Reuses the saved amount, which dismissDialog may have filled with typed text.
            showQrReadConfirmInput(
                it.storeName,
                it.payment,
                it.logicalCouponId,
                it.setCouponMsg,
                it.setCouponMsgColor,
            )
        }
    }

    private fun startSettlementActivity(result: QrSettlementInfoModel) {
        val intent = Intent(appContext, SettlementActivity::class.java).apply {
            putExtra("QrSettlementInfo", result)
            // The view model's PaymentServiceModel is sent along with the result. The activity's
            // answer comes back to startSettlementForResult.
            putExtra("paymentServiceKey", viewModel.loadPaymentServiceModel())
        }
        startSettlementForResult.launch(intent)

    }

    private fun showQrReadError(errorType: Int) {
        AppLogger.d("showQrReadError")
        // dialogData records the error type before the visibility check, so even a repeated event
        // keeps the latest type.
        dialogData =
            DialogData(errorType = errorType, logicalCouponId = "", setCouponMsg = "", setCouponMsgColor = "")
        // An error dialog already on screen is kept, so a second one is never stacked on top.
        readErrorDialog?.let {
            if (it.isShowing) {
                return
            }
        }

        // Not cancelable, so OK is the only way out. OK clears state, reports MSG_FAILED_READ_CODE
        // and finishes the host.
        readErrorDialog = AlertDialog.Builder(appContext).apply {
            setCancelable(false)
            setTitle(getString(R.string.jp_bravovel_calbeza_qr_read_error_dialog_mini_service_title))
            setMessage(getString(R.string.jp_bravovel_calbeza_qr_error_mini_service))
            setPositiveButton(
                getString(R.string.jp_bravovel_calbeza_qr_read_error_ok)
            ) { dialog, _ ->
                dialog.dismiss()
                dialogData = null
                readErrorDialog = null
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_FAILED_READ_CODE)
                activity?.finish()
            }
        }.create()
        readErrorDialog?.apply {
            // Any dismissal, including the one from OK, marks the home screen as reloadable.
            setOnDismissListener {
                HomeComponent().saveIsReloadable(true)
            }

            // An unready lifecycle leaves the dialog built but unshown; onResume shows it through
            // showErrorDialog.
            if (!lifecycle.shouldUpdate()) {
                return
            }
            show()
        }
    }

    /**
     * AppContext
     */
    private lateinit var appContext: Context

    /**
     * settlementExecutionUrl
     */
    private lateinit var settlementExecutionUrl: String

    /**
     * リトライデータ
     */
    private var retryData: PaymentServiceViewModel.RetryData? = null

}
