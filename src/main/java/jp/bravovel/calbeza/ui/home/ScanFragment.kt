/*
 * Runs the camera QR read-and-pay flow as a child of a CalbeZaFragment. It checks the camera
 * permission and starts a single decode on the barcode view. Decoded text goes to the
 * ReadQrCodeViewModel shared with the parent, and the fragment reacts to that view model's events:
 * a reading progress dialog, error panels and dialogs, an amount confirm or amount input dialog, a
 * URL opened outside or in WebViewActivity, or a settlement result handed to the parent. The view
 * model is taken in onCreateView and observers are registered in onActivityCreated, so handlers
 * that call requireView() run only once a view exists. retryData and dialogData are shared by the
 * dialog callbacks, the retry handler and onDestroy. Most dialog close paths end in
 * startQrReadCamera, which checks the lifecycle, the parent's error flag and the permission before
 * decoding resumes.
 */
package jp.bravovel.calbeza.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import androidx.annotation.Keep
import annotations.PermissionRequirement

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaFragmentQrReadBinding
import jp.bravovel.calbeza.ui.dialog.QrReadConfirmDialog
import jp.bravovel.calbeza.ui.dialog.QrReadConfirmInputDialog
import jp.bravovel.calbeza.ui.view.SettlementConfirmEditText
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CameraPermissionComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.shouldUpdate
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.BlackListHelper
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RequestPermissionHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemeHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.UiEventHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the camera QR reader and owns every dialog of the read-and-pay flow: the reading progress
 * dialog, the read and public error dialogs, the amount confirm dialog and the amount input
 * dialog. The parent fragment must be an CalbeZaFragment, because several methods cast
 * parentFragment to it and would throw otherwise.
 */
internal class ScanFragment : Fragment() {

    /**
     * Record of the dialog currently on screen. errorType is 11 or 1 for the read and public error
     * dialogs and -1 otherwise. dialogType holds the confirm dialog's type, or -1 for the amount
     * input dialog and for errors. dismissDialog rebuilds it to keep an amount typed into the
     * input dialog.
     */
    data class DialogData(
        val url: String,
        val errorType: Int,
        val dialogType: Int,
        val storeName: String,
        val payment: String,
        val setCouponMsg: String?,
        val setCouponMsgColor: String?
    )

    /**
     * Assigned in onCreateView from the parent fragment's readQrCodeViewModel, so it is only
     * initialized once the view has been created; every observer registered in onActivityCreated
     * reads it.
     */
    internal lateinit var viewModel: ReadQrCodeViewModel

    private lateinit var viewDataBinding: JpBravovelCalbezaFragmentQrReadBinding
    private lateinit var appContext: Context
    /**
     * Bound in onActivityCreated. setDecodeBarcode and onPause read it, so reaching them before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var decoratedBarcodeView: QrBarcodeView

    /**
     * Holds the QR code set by qrRead, or the payment set on amount confirm, with the other field
     * empty. The retry handler built in setRetryObject replays the call from it after a token
     * refresh, falling back to an empty string once it has been cleared.
     */
    internal var retryData: ReadQrCodeViewModel.RetryData? = null

    internal var dialogData: DialogData? = null

    /**
     * Becomes true once any camera permission result arrives. After that, a failed permission
     * check shows error type 10 instead of asking the system again. Reset by onDestroy and
     * initShowPermissionDialogState.
     */
    private var isShowPermissionDialog = false
    /**
     * Shown through childFragmentManager. Set to null when the dialog closes or is replaced, and
     * isDisplayingDialog treats any non-null value as displayed.
     */
    internal var qrReadConfirm: QrReadConfirmDialog? = null
    /**
     * Same life cycle as qrReadConfirm; dismissDialog reads the amount typed into it before
     * dropping it.
     */
    private var qrReadConfirmInput: QrReadConfirmInputDialog? = null

    /**
     * Progress dialog shown while a code is being analysed. showReadDialog returns early while
     * this is non-null, so at most one exists.
     */
    private var readDialog: AlertDialog? = null
    /**
     * Holds the read error (type 11) or public error (type 1) dialog; cleared by its OK button or
     * by dismissDialog.
     */
    private var readErrorDialog: AlertDialog? = null

    /**
     * Registered in onAttach, before the fragment is created, as registerForActivityResult
     * requires. moveUrl launches WebViewActivity through it so that returnFromCokeMiniWebView runs
     * on return.
     */
    private lateinit var startCokeMiniWebViewForResult: ActivityResultLauncher<Intent>

    /**
     * Written by setLoading and observed with viewLifecycleOwner. It starts as false, so the value
     * delivered when first observed does nothing.
     */
    private val _loadingEvent = MutableLiveData<Boolean>(false)

    companion object {
        const val TAG = "ScanFragment"
        // Created once when the companion is first accessed; instance returns this same object on
        // every call.
        private var scanFragment = ScanFragment()

        val instance: ScanFragment
            get() = scanFragment

        /**
         * Cancel handler of the "move to the au PAY app" dialog (listeners.CancelListener type 1).
         * Cancelling the dialog restarts the QR camera, as the dialog shown from the scan result does.
         */
        @JvmStatic
        fun onTransitionCalbeZaAppDismiss(fragment: ScanFragment, dialog: DialogInterface) {
            fragment.startQrReadCamera()
        }
    }

    /**
     * QRコード読み取り権限があるかをチェックします。
     *
     * @return 権限があるならtrueを返す。
     */
    @Keep
    @PermissionRequirement
    private fun checkCameraPermissions(): Boolean {
        AppLogger.d("checkCameraPermissions()")

        // When granted, it hides the error panel, shows the reading area and starts one decode,
        // then returns true. When not granted, it either shows error type 10, if a permission
        // result already came back, or asks the system for the permission, whose answer arrives in
        // onRequestPermissionsResult. In both of these cases it returns false.
        return if (PermissionChecker.checkSelfPermission(
                appContext,
                Manifest.permission.CAMERA
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            AppLogger.d("Camera permission dialog state is PERMISSION_GRANTED")
            updateError(false)
            setDecodeBarcode()
            true
        } else {
            if (isShowPermissionDialog) {
                AppLogger.d("Camera permission dialog showed already")
                // カメラ権限なしエラー
                showQrReadError(10)
            } else {
                // Saves reloadable as false before the system prompt. In this class it is set back
                // to true only by dialog dismiss listeners and by the do-not-pay and logout paths.
                HomeComponent().saveIsReloadable(false)
                RequestPermissionHelper.requestCameraPermissions(this)
            }
            false
        }
    }

    /**
     * デバッグ用に日時を書き換えたQR決済情報を返します。
     */
    private fun debugQrSettlementInfo(qrSettlementInfo: QrSettlementInfoModel): QrSettlementInfoModel {
        // Copies every field of the given model unchanged except procDtime, which is replaced by a
        // fixed literal.
        return QrSettlementInfoModel(
            auId = qrSettlementInfo.auId,
            payId = qrSettlementInfo.payId,
            paySerNo = qrSettlementInfo.paySerNo,
            payErrMsg = qrSettlementInfo.payErrMsg,
            procDtime = "20190303120000",
            procType = qrSettlementInfo.procType,
            procTypeName = qrSettlementInfo.procTypeName,
            payWay = qrSettlementInfo.payWay,
            voucherNo = qrSettlementInfo.voucherNo,
            merchantId = qrSettlementInfo.merchantId,
            merchantName = qrSettlementInfo.merchantName,
            storeId = qrSettlementInfo.storeId,
            storeName = qrSettlementInfo.storeName,
            payAmt = qrSettlementInfo.payAmt,
            dscntAmt = qrSettlementInfo.dscntAmt,
            paymntAmt = qrSettlementInfo.paymntAmt,
            inqTo = qrSettlementInfo.inqTo,
            tranId = qrSettlementInfo.tranId
        )
    }

    /**
     * 全てのダイアログを非表示、リソース開放します。
     */
    private fun dismissDialog() {
        AppLogger.d("dismissDialog()")

        // Closes the dialogs in this order: progress, read error, amount input, confirm. Each
        // field is nulled even if its dialog was not showing.
        dismissReadingDialog()

        readErrorDialog?.let {
            AppLogger.d("readErrorDialog() not null　it.isShowing ${it.isShowing}")
            if (it.isShowing) it.dismiss()
            readErrorDialog = null
        }
        qrReadConfirmInput?.let {
            AppLogger.d("qrReadConfirmInput() isResumed ${it.isResumed}")
            // For a resumed input dialog, the amount typed into qrReadPaymentAmt is copied into a
            // new dialogData with the same store name and coupon message before dismissal.
            // isResumed ensures the dialog's view exists for requireView. When called from
            // onDestroy, dialogData has just been cleared, so this copy is skipped.
            if (it.isResumed) {
                dialogData?.let { qrReadConfirmInputDialog ->
                    val readErrorConfirmInputCalbeZaAmount =
                        it.requireView().findViewById<SettlementConfirmEditText>(R.id.qrReadPaymentAmt)
                            .text.toString()
                    dialogData = DialogData(
                        "",
                        -1,
                        -1,
                        qrReadConfirmInputDialog.storeName,
                        readErrorConfirmInputCalbeZaAmount,
                        qrReadConfirmInputDialog.setCouponMsg,
                        qrReadConfirmInputDialog.setCouponMsgColor
                    )
                }
                it.dismiss()
            }
            qrReadConfirmInput = null
        }
        qrReadConfirm?.let {
            AppLogger.d("qrReadConfirm() isResumed ${it.isResumed}")
            if (it.isResumed) it.dismiss()
            qrReadConfirm = null
        }
    }

    /**
     * 確認ダイアログが表示中なら非表示にし、関連データを破棄します。
     */
    internal fun dismissQrReadConfirmDialogIfNeeded() {
        // Hides the dialog's own progress indicator before dismissing it. Both fields are cleared
        // even when the dialog was never resumed, and retryData is left as it is. The settlement,
        // do-not-pay and logout-dismiss paths call this.
        AppLogger.d("dismissQrReadConfirmDialog() isResumed = ${qrReadConfirm?.isResumed}")
        qrReadConfirm?.let {
            if (it.isResumed) {
                it.updateProgressVisibility(false)
                it.dismiss()
            }
        }

        qrReadConfirm = null
        dialogData = null
    }

    /**
     * リーディングダイアログが非表示にします。
     */
    private fun dismissReadingDialog() {
        AppLogger.d("dismissReadingDialog()")
        // Only the progress dialog is touched, so error and confirm dialogs stay open.
        readDialog?.let {
            AppLogger.d("readDialog() not null　it.isShowing ${it.isShowing}")
            if (it.isShowing) it.dismiss()
            readDialog = null
        }
    }

    /**
     * ダイアログの表示状態を取得します。
     */
    private fun isShowingDialog(): Boolean =
        (readDialog?.isShowing
            ?: false) || (readErrorDialog?.isShowing
            ?: false) || (qrReadConfirmInput?.isResumed
            ?: false) || (qrReadConfirm?.isResumed ?: false)

    /**
     * URL遷移処理を行います。
     *
     * @param url 遷移先URL
     */
    private fun moveUrl(url: String) {
        // 支払情報キャッシュ削除
        SchemePaymentInfoCacheHelper.clear()

        // URLs containing the AU_WALLET_HTTPS scheme URL are first converted by
        // SchemeHelper.getBrowseUrl. A blacklisted result is handed to an implicit ACTION_VIEW
        // intent. Any other result opens in WebViewActivity through the launcher, so
        // returnFromCokeMiniWebView handles the return.
        if (url.contains(SchemeType.AU_WALLET_HTTPS.schemeUrl)) {
            var intent: Intent
            val browseUrl = SchemeHelper.getBrowseUrl(url)
            if (BlackListHelper.isBlackListUrl(browseUrl)) {
                val uri = Uri.parse(browseUrl)
                intent = Intent(Intent.ACTION_VIEW, uri)
            } else {
                intent = Intent(appContext, WebViewActivity::class.java)
                intent.data = Uri.parse(browseUrl)
                startCokeMiniWebViewForResult.launch(intent)
                // Returning here keeps startActivity below from firing a second intent for the
                // same URL.
                return
            }
            startActivity(intent)
        } else if (SchemeHelper.isCalbeZaAppScheme(url)) {
            // The app-scheme branch shows a transition dialog instead of navigating. The view
            // model's listener built for this url handles the buttons.
            val activity = this.activity ?: return

            val alertDialog =
                WebViewActivity.getTransitionCalbeZaAppDialogBuilder(
                    activity,
                    SchemeType.AU_WALLET_TOP.schemeUrl,
                    getString(R.string.jp_bravovel_calbeza_redirect_download_url),
                    viewModel.calbeZaAppDialogButtonClickListener(
                        url
                    )
                ).create()
            alertDialog.setCancelable(true)
            alertDialog.setCanceledOnTouchOutside(true)
            // Cancelling by back press or by touching outside, both enabled just above, restarts
            // the camera. Without this the reader would stay paused after a cancel.
            alertDialog.setOnCancelListener(fun(_: DialogInterface) {
                startQrReadCamera()
            })
            alertDialog.show()
            // getButton is read after show(). If the dialog has no positive button, the caps
            // styling is skipped.
            val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE) ?: return
            button.isAllCaps = false
        } else {
            // All other URLs: blacklisted ones leave through ACTION_VIEW, and the rest open in
            // WebViewActivity without waiting for a result.
            if (BlackListHelper.isBlackListUrl(url)) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                return
            }

            val activity = this.activity ?: return
            activity.startActivity(WebViewActivity.createIntent(appContext, url))
        }
    }

    /**
     * 読み取ったQRコードの解析を開始します。
     */
    private fun qrRead(qrCode: String) {
        // Shows the progress dialog and stores the code in retryData so a QR_READ retry can replay
        // it, then asks the view model to read the code. Finally it pauses the camera and stops
        // decoding until a close path calls startQrReadCamera.
        AppLogger.d("ScanFragment qrRead qrcode:$qrCode")
        showReadDialog(true)
        retryData = ReadQrCodeViewModel.RetryData(qrCode, "")
        viewModel.readQrCode(qrCode)
        onBarcodeView(false)
    }

    /**
     * セットクーポン解除イベントを登録します。
     */
    private fun registerClearSetCoupon() {
        // Forwards the event to the parent's showCouponEvent. The isAdded check comes before the
        // parentFragment cast.
        viewModel.clearSetCouponEvent.observe(this, "clearSetCouponEvent") {
            if (isAdded) {
                AppLogger.d("clearSetCouponEvent")
                (parentFragment as CalbeZaFragment).calbeZaViewModel.showCouponEvent.call(it)
            }
        }
    }

    private fun registerDoNotQrPayEvent() {
        // The user declined to pay: marks the home reloadable, closes the confirm dialog and
        // restarts the camera.
        viewModel.doNotQrPayEvent.observe(this, "doNotQrPayEvent") {
            AppLogger.d("doNotQrPayEvent")
            HomeComponent().saveIsReloadable(true)
            dismissQrReadConfirmDialogIfNeeded()
            startQrReadCamera()
        }
    }

    /**
     * Called once from onActivityCreated. All observers except the loading one pass the fragment
     * itself as owner, and the loading one uses viewLifecycleOwner.
     */
    private fun registerObserver() {
        registerShowErrorEvent()
        registerRetryInfoEvent()
        registerShowConfirmDialogEvent()
        registerSettlementEvent()
        registerShowQrReadDialogEvent()
        registerParentFragmentLoadingEvent()
        registerRequestLogoutEvent()
        registerReceiveUrlEvent()
        registerDoNotQrPayEvent()
        registerClearSetCoupon()
    }

    private fun registerParentFragmentLoadingEvent() {
        // A true value shows the type 0 panel and stops the camera. A false value does nothing, so
        // the panel stays until the next granted permission check calls updateError(false).
        _loadingEvent.observe(viewLifecycleOwner) {
            AppLogger.d("LoadingEvent")
            if (it) {
                // エラー表示
                showQrReadError(0)
                onBarcodeView(false)
            }
        }
    }

    private fun registerReceiveUrlEvent() {
        // Ignored while detached, because moveUrl needs the activity, getString and the launcher.
        viewModel.receiveUrlEvent.observe(this, "receiveUrlEvent") {
            if (isAdded) {
                moveUrl(it)
            }
        }
    }

    private fun registerRequestLogoutEvent() {
        // createLogoutDialog may return null, in which case nothing is shown. Otherwise dismissing
        // the dialog marks the home reloadable and closes the confirm dialog.
        viewModel.isNeedForceLogoutEvent.observe(this, "isNeedForceLogoutEvent") {
            val dialog = LogoutHelper.createLogoutDialog(context)
            dialog?.setOnDismissListener {
                HomeComponent().saveIsReloadable(true)
                dismissQrReadConfirmDialogIfNeeded()
            }
            dialog?.show()
        }
    }

    /**
     * APIリトライ処理関連イベントを登録します。
     */
    private fun registerRetryInfoEvent() {
        // Null events are ignored. Retry state is updated first. When shouldLogout says so, a
        // logout dialog is shown and the camera stops. Otherwise a retry handler is installed and
        // a token refresh is requested.
        viewModel.retryInfoEvent.observe(this, "retryInfoEvent") {
            if (it == null) {
                return@observe
            }
            RetryHelper.updateRetryState(it)
            if (RetryHelper.shouldLogout(it)) {
                val logoutDialog = LogoutHelper.createLogoutDialog(context)
                logoutDialog?.setOnDismissListener {
                    HomeComponent().saveIsReloadable(true)
                    dismissQrReadConfirmDialogIfNeeded()
                }
                logoutDialog?.show()
                onBarcodeView(false)
                return@observe
            }
            setRetryObject(it)
        }
    }

    private fun registerSettlementEvent() {
        // The confirm dialog is closed even when the fragment is detached. A null result shows the
        // type 0 panel and still starts the settlement screen, with a model whose only set field
        // is the pay error message, so the parent always receives a settlement start.
        viewModel.settlementEvent.observe(this, "settlementEvent") { info ->
            dismissQrReadConfirmDialogIfNeeded()

            if (isAdded) {
                val calbeZaFragment = parentFragment as CalbeZaFragment
                val settlementInfo = info ?: run {
                    showQrReadError(0)
                    QrSettlementInfoModel(
                        payErrMsg = getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_result_code)
                    )
                }
                calbeZaFragment.startSettlementActivity(settlementInfo)
            }
        }
    }

    /**
     * 支払い確認ダイアログ表示イベントを登録します。
     */
    private fun registerShowConfirmDialogEvent() {
        // An empty or null payment means the code carries no amount, so the amount input dialog
        // opens. Otherwise the confirm dialog opens with that amount.
        viewModel.showConfirmDialogEvent.observe(this, "showConfirmDialogEvent") {
            AppLogger.d("onDestroy()")
            if (isAdded) {
                if (it.payment.isNullOrEmpty()) {
                    showConfirmInput(it.storeName, it.logicalCouponId, it.setCouponMsg, it.setCouponMsgColor)
                } else {
                    showConfirm(it.storeName, it.payment, it.logicalCouponId, it.setCouponMsg, it.setCouponMsgColor)
                }
            }
        }
    }

    private fun registerShowErrorEvent() {
        // showQrReadError handles only types 0, 1, 10 and 11; any other value shows nothing.
        viewModel.showErrorEvent.observe(this, "showErrorEvent") {
            if (isAdded) {
                showQrReadError(it)
            }
        }
    }

    /**
     * QRコードリーダーダイアログ表示イベントを登録します。
     */
    private fun registerShowQrReadDialogEvent() {
        // true shows the progress dialog, and false dismisses it and clears the field.
        viewModel.showQrReadDialogEvent.observe(this, "showQrReadDialogEvent") {
            if (isAdded) {
                AppLogger.d("registerShowQrReadDialogEvent:$it")
                showReadDialog(it)
            }
        }
    }

    /**
     * SCHEME_AU_WALLET_HTTPS遷移後に戻ってきた場合の処理
     */
    private fun returnFromCokeMiniWebView(result: ActivityResult) {
        // 戻ってきたタイミングで支払情報をクリアする
        HomeComponent().clearPaymentInfo()
        // 支払情報キャッシュ削除
        SchemePaymentInfoCacheHelper.clear()
        // The payment info and the cache are cleared before the result check, so this also happens
        // on cancel. Only RESULT_OK in ONETIME pay mode stops the SDK.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val option = HomeComponent().loadOptions()
        // ワンタイムモードの場合はSDKを停止する
        if (option.payMode == CalbeZaFacade.PayMode.ONETIME) {
            CalbeZaFacade.stopSDK()
        }
    }

    /**
     * QRコードリーダーのViewの設定を行います。
     */
    private fun setBarcodeView() {
        AppLogger.d("setBarcodeView")

        // QRコード読み取りダイアログの枠の縦幅を調整します。
        val disp = Resources.getSystem().displayMetrics
        // The frame is 60% of the full display height minus 20dp. Example: heightPixels 2000 and
        // density 2.5 give finderHeight 1200.0, then 1200 / 2.5 = 480dp, minus 20 = 460dp, times
        // 2.5 = 1150px. Resources.getSystem() gives whole-display metrics, not the window's.
        val finderHeight = disp.heightPixels * 0.6

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.height = ((finderHeight / disp.density - 20) * disp.density).toInt()
        requireView().findViewById<LinearLayout>(R.id.barcodeArea).layoutParams = layoutParams
        AppLogger.d("finderBottomWakuPx2 " + requireView().findViewById<LinearLayout>(R.id.barcodeArea).layoutParams.height)
    }

    /**
     * バーコードの読み取り開始処理を行います。
     */
    private fun setDecodeBarcode() {
        // No decode starts while the progress or read error dialog is showing or a confirm or
        // input dialog is resumed, so the camera stays paused under a dialog.
        if (isShowingDialog()) {
            return
        }
        // decodeSingle delivers at most one result, so each new read needs another call through
        // startQrReadCamera. A null result is ignored and leaves the camera running.
        decoratedBarcodeView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                AppLogger.d("barcodeResult" + result?.result?.text)
                result?.let {
                    qrRead(it.result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
                // NOP
            }
        })
        // The camera resumes only after the callback is registered.
        onBarcodeView(true)
    }

    /**
     * リトライオブジェクトを設定します。
     */
    private fun setRetryObject(type: RetryHelper.APIType) {
        // Installs a handler that runs when a refreshed token arrives. An empty token leads to the
        // logout dialog and stops the camera. Any other token goes through the common refresh
        // logic, then the call named by type is replayed from retryData; other API types do
        // nothing.
        RetryHelper.setRetryObject(object : CalbeZaFacade.RetryHandler {
            override fun exec(refreshedToken: String) {
                // Set before the empty-token check, so it is true on both the logout path and the
                // replay path.
                RetryHelper.isRetryingOnTop = true
                if (refreshedToken.isEmpty()) {
                    val dialog = LogoutHelper.createLogoutDialog(context)
                    dialog?.setOnDismissListener {
                        HomeComponent().saveIsReloadable(true)
                        dismissQrReadConfirmDialogIfNeeded()
                    }
                    dialog?.show()
                    onBarcodeView(false)
                    return
                }

                RetryHelper.commonLogicForRefreshedToken(refreshedToken, type)

                when (type) {
                    RetryHelper.APIType.QR_READ -> {
                        // Uses the code qrRead saved; qrRead stores it again and restarts the
                        // analysis.
                        qrRead(retryData?.qrcode ?: "")
                    }
                    RetryHelper.APIType.QR_PAY -> {
                        // Replays payment with the amount saved in onAmountConfirm.
                        viewModel.qrPay(retryData?.payment ?: "")
                    }
                    else -> {
                        // NOP
                    }
                }
            }
        })
        // The handler is installed before the refresh is requested, so it is in place when the
        // token comes back. With LOLaHelper enabled, the VTKT update web view opens from the
        // activity, or a logout is requested when there is none. Otherwise the app is asked to
        // refresh VTKT.
        if (LOLaHelper.isEnable) {
            // VTKT更新ウェブビュー起動
            activity?.run {
                VTKTHelper.startUpdateVTKTWebViewActivity(this)
            } ?: let {
                // Activityが無い場合はログアウト要求
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
            }
        } else {
            // VTKT更新要求
            CalbeZaFacade.sendRefreshVtktToApp()
        }
    }

    /**
     * 決済内容確認ダイアログを表示します。
     */
    private fun showConfirm(
        storeName: String?,
        payment: String,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d("showConfirim() $storeName $payment $logicalCouponId $setCouponMsg $setCouponMsgColor")
        // Amounts read from the code open the confirm dialog as DIALOG_TYPE_READ.
        showQrReadConfirm(
            QrReadConfirmDialog.DialogType.DIALOG_TYPE_READ.type,
            storeName,
            payment,
            logicalCouponId,
            setCouponMsg,
            setCouponMsgColor
        )
    }

    /**
     * 支払い金額の指定がない場合の金額入力ダイアログを表示します。
     */
    private fun showConfirmInput(
        storeName: String?,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d("showConfirim() $storeName $logicalCouponId $setCouponMsg $setCouponMsgColor")
        // The payment is left at its default, so the input dialog opens with no amount.
        showQrReadConfirmInput(storeName, logicalCouponId = logicalCouponId, setCouponMsg = setCouponMsg, setCouponMsgColor = setCouponMsgColor)
    }

    /**
     * 決済内容確認ダイアログの表示処理を行います。
     */
    private fun showQrReadConfirm(
        dialogType: Int,
        storeName: String?,
        payment: String,
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d("showQrReadConfirm() $dialogType $storeName $payment $setCouponMsg $setCouponMsgColor")
        // Records the confirm dialog with errorType -1 and the given dialog type.
        dialogData = DialogData("",
            -1,
            dialogType,
            storeName ?: "",
            payment,
            setCouponMsg,
            setCouponMsgColor)

        // A new dialog instance is made on every call, and the previous reference is replaced
        // without being dismissed.
        qrReadConfirm = QrReadConfirmDialog()
        qrReadConfirm?.let {
            it.callback = object : QrReadConfirmDialog.DialogListener {
                // retryData now holds only the payment, so a QR_PAY retry replays this amount. The
                // dialog stays open until a settlement, do-not-pay or logout path calls
                // dismissQrReadConfirmDialogIfNeeded.
                override fun onAmountConfirm() {
                    AppLogger.d("onAmountConfirm() $storeName $payment")
                    retryData = ReadQrCodeViewModel.RetryData("", payment)
                    viewModel.qrPay(payment)
                }

                // Clears all flow state, restarts the camera and drops the payment info cache.
                override fun onClose() {
                    AppLogger.d("onClose()")
                    qrReadConfirm = null
                    retryData = null
                    dialogData = null
                    startQrReadCamera()
                    SchemePaymentInfoCacheHelper.clear()
                }

                // Returns to the amount input dialog with the same store and coupon data but no
                // amount, then drops the confirm reference.
                override fun onInputCancel() {
                    AppLogger.d("onInputCancel() $storeName $payment $logicalCouponId $setCouponMsg $setCouponMsgColor")
                    showQrReadConfirmInput(storeName, logicalCouponId = logicalCouponId, setCouponMsg = setCouponMsg, setCouponMsgColor = setCouponMsgColor)
                    qrReadConfirm = null
                }
            }
            val arg = Bundle()
            arg.putInt("dialog_type", dialogType)
            storeName?.let { arg.putString("store_name", it) }
            arg.putString("payment", payment)
            arg.putString("set_coupon_msg", setCouponMsg)
            arg.putString("set_coupon_msg_color", setCouponMsgColor)
            qrReadConfirm?.arguments = arg
            // When lifecycle.shouldUpdate() is false, the dialog is built and stored, and so
            // counted by isDisplayingDialog, but never shown.
            if (!lifecycle.shouldUpdate()) {
                return
            }
            qrReadConfirm?.show(childFragmentManager, "confirm")
        }
    }

    /**
     * 支払い金額の指定がない場合の金額入力ダイアログの表示処理を行います。
     */
    private fun showQrReadConfirmInput(
        storeName: String?,
        payment: String = "",
        logicalCouponId: String?,
        setCouponMsg: String?,
        setCouponMsgColor: String?
    ) {
        AppLogger.d("showQrReadConfirmInput() $storeName $payment $setCouponMsg $setCouponMsgColor")

        // Input dialogs are recorded with both type fields set to -1.
        dialogData = DialogData("",
            -1,
            -1,
            storeName ?: "",
            payment,
            setCouponMsg,
            setCouponMsgColor)

        qrReadConfirmInput = QrReadConfirmInputDialog()
        qrReadConfirmInput?.let {
            it.callback = object : QrReadConfirmInputDialog.DialogListener {
                override fun onClose() {
                    AppLogger.d("onClose()")
                    qrReadConfirmInput = null
                    retryData = null
                    dialogData = null
                    startQrReadCamera()
                }

                // The typed amount opens a confirm dialog tagged DIALOG_TYPE_INPUT. Its
                // onInputCancel leads back here, so the two dialogs can alternate.
                override fun onOk(inputPayment: String) {
                    AppLogger.d("onOk() $inputPayment")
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
            }
            val arg = Bundle().apply {
                storeName?.let { putString("store_name", it) }
                putString("payment", payment)
                putString("logical_coupon_ID", logicalCouponId)
                putString("set_coupon_msg", setCouponMsg)
                putString("set_coupon_msg_color", setCouponMsgColor)
            }

            qrReadConfirmInput?.arguments = arg
            // Same rule as for the confirm dialog: stored but not shown when shouldUpdate() is
            // false.
            if (!lifecycle.shouldUpdate()) {
                return
            }
            qrReadConfirmInput?.show(childFragmentManager, "confirmInput")
        }
    }

    /**
     * エラーを表示します。エラータイプに応じたダイアログを表示します。
     *
     * @param errorType エラータイプ
     */
    private fun showQrReadError(
        errorType: Int
    ) {
        AppLogger.d("showQrCodeError errorType:$errorType")
        when (errorType) {
            // 読み取り中またはダミー表示
            0 -> {
                AppLogger.d("showQrReadError READING_CODE_OR_SHOW_DUMMY")
                // Type 0 shows the error panel with a message and no button, in place of the
                // reading area.
                requireView().findViewById<View>(R.id.readErrorBtn).gone()
                requireView().findViewById<TextView>(R.id.readErrorTxt).text =
                    getText(R.string.jp_bravovel_calbeza_qr_reading_or_show_dummy)
                updateError(true)
            }
            // カメラ権限なし
            10 -> {
                AppLogger.d("showQrReadError ERROR_QR_NOT_PERMISSION_CAMERA")

                // Type 10 shows the permission message and a button. The button opens this app's
                // details page in system settings through a package: URI. isFastDoubleClick drops
                // repeated taps, and taps while detached are ignored.
                requireView().findViewById<TextView>(R.id.readErrorTxt).text =
                    getText(R.string.jp_bravovel_calbeza_qr_read_permission_error_message)
                val readErrorBtn = requireView().findViewById<View>(R.id.readErrorBtn)
                readErrorBtn.visible(true)
                requireView().findViewById<Button>(R.id.readErrorBtn).setOnClickListener {
                    if (!isAdded || UiEventHelper.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // 権限無い場合設定アプリ起動
                    activity?.packageName?.let {
                        val intent = Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        intent.data = Uri.fromParts(
                            "package",
                            it,
                            null
                        )
                        startActivity(intent)
                    }
                }
                updateError(true)
                // The app is told about the denial every time this panel is shown.
                CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_PERMISSION_DENIED_CAMERA)
            }
            // 読み取りエラー
            11 -> {
                AppLogger.d("showQrCodeError QrCodeDefinitionConstants.ERROR_QR_READ")
                // Type 11 is a non-cancelable dialog, so only OK closes it. OK clears the cache,
                // restarts the camera and clears the dialog fields. Dismissal triggers the
                // listener that marks the home reloadable.
                dialogData = DialogData(
                    "",
                    11,
                    -1,
                    "",
                    "",
                    "",
                    ""
                )

                val builder =
                    AlertDialog.Builder(activity)
                builder.setCancelable(false)
                builder.setTitle(getString(R.string.jp_bravovel_calbeza_qr_read_error_dialog_title))
                builder.setMessage(getString(R.string.jp_bravovel_calbeza_qr_read_error_dialog_message))
                builder.setPositiveButton(
                    getString(R.string.jp_bravovel_calbeza_qr_read_error_ok)
                ) { dialog, _ ->
                    SchemePaymentInfoCacheHelper.clear()
                    dialog.dismiss()
                    startQrReadCamera()
                    dialogData = null
                    readErrorDialog = null
                }
                readErrorDialog = builder.create()
                readErrorDialog?.setOnDismissListener {
                    HomeComponent().saveIsReloadable(true)
                }
                // The dialog and dialogData are recorded before this check, so they remain set
                // even when the dialog is not shown.
                if (!lifecycle.shouldUpdate()) {
                    return
                }
                readErrorDialog?.show()
            }
            // 公開エラー
            1 -> {
                // Type 1 checks the lifecycle before recording anything. Its OK also reports
                // MSG_FAILED_READ_CODE to the app.
                if (!lifecycle.shouldUpdate()) {
                    return
                }
                dialogData = DialogData(
                    "",
                    1,
                    -1,
                    "",
                    "",
                    "",
                    ""
                )

                val builder =
                    AlertDialog.Builder(activity)
                builder.setCancelable(false)
                builder.setTitle(getString(R.string.jp_bravovel_calbeza_qr_read_error_dialog_title))
                builder.setMessage(getText(R.string.jp_bravovel_calbeza_qr_error_public))
                builder.setPositiveButton(
                    getString(R.string.jp_bravovel_calbeza_qr_read_error_ok)
                ) { dialog, _ ->
                    SchemePaymentInfoCacheHelper.clear()
                    dialog.dismiss()
                    startQrReadCamera()
                    dialogData = null
                    readErrorDialog = null
                    CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_FAILED_READ_CODE)
                }
                readErrorDialog = builder.create()
                readErrorDialog?.setOnDismissListener {
                    HomeComponent().saveIsReloadable(true)
                }
                readErrorDialog?.show()
            }
        }
    }

    /**
     * バーコードを読み取るためのプログレスダイアログを表示します。
     */
    private fun showReadDialog(show: Boolean) {
        AppLogger.d("showReadDialog() $show")
        // show=false dismisses and clears the field. show=true is ignored when a dialog already
        // exists or the fragment is detached.
        if (!show) {
            readDialog?.dismiss()
            readDialog = null
            return
        }
        if (readDialog != null) {
            return
        }
        if (!isAdded) {
            return
        }
        val builder = AlertDialog.Builder(activity)
        val viewDialog =
            View.inflate(
                appContext,
                R.layout.jp_bravovel_calbeza_dialog_qr_read,
                null
            )
        readDialog = builder.create()
        readDialog?.let {
            // Uses the inflated layout with zero padding. Because it is non-cancelable, it closes
            // only through showReadDialog(false), dismissReadingDialog or dismissDialog, each of
            // which marks the home reloadable through the dismiss listener.
            it.setView(viewDialog, 0, 0, 0, 0)
            it.setCancelable(false)
            it.setOnDismissListener {
                HomeComponent().saveIsReloadable(true)
            }
            it.show()
        }
    }

    private fun updateError(showFlag: Boolean) {
        AppLogger.d("updateError() $showFlag")
        // Shows either the error panel or the reading area, never both.
        if (showFlag) {
            requireView().findViewById<View>(R.id.qrReadError).visible(true)
            requireView().findViewById<View>(R.id.qrReadArea).visible(false)
        } else {
            requireView().findViewById<View>(R.id.qrReadError).visible(false)
            requireView().findViewById<View>(R.id.qrReadArea).visible(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has set viewModel, which the observers need.
        registerObserver()

        decoratedBarcodeView = requireView().findViewById(R.id.barcodeView)
    }

    override fun onAttach(context: Context) {
        AppLogger.d("onAttach()")
        super.onAttach(context)
        appContext = context
        // The callback forwards every result, including cancels, to returnFromCokeMiniWebView.
        startCokeMiniWebViewForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AppLogger.d("startCokeMiniWebViewForResult result_$result")
            returnFromCokeMiniWebView(result)
        }
    }

    /**
     * バーコード読み取り開始／停止を行います。
     */
    fun onBarcodeView(start: Boolean) {
        // start resumes the camera and resets CameraPermissionComponent's not-show-again state.
        // Stop pauses the camera and stops decoding. Each branch looks the view up through
        // requireView, so it needs a created view.
        AppLogger.d("onBarcodeView() $start ${requireView().findViewById<QrBarcodeView>(R.id.barcodeView).isCameraResumed()}")
        if (start) {
            requireView().findViewById<QrBarcodeView>(R.id.barcodeView).resume()
            CameraPermissionComponent().initIsNotShowAgain()
        } else {
            requireView().findViewById<QrBarcodeView>(R.id.barcodeView).pause()
            requireView().findViewById<QrBarcodeView>(R.id.barcodeView).stopDecoding()
        }
    }

    /**
     * Viewを生成します。onAttach後に呼ばれます。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ViewModel is owned by the parent CalbeZaFragment and shared with it, not created here.
        viewModel = (parentFragment as CalbeZaFragment).readQrCodeViewModel
        // The binding receives the same shared view model.
        viewDataBinding = JpBravovelCalbezaFragmentQrReadBinding.inflate(inflater, container, false)
        viewDataBinding.readQrCodeViewModel = viewModel
        return viewDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("onDestroy()")
        // State is cleared before dismissDialog, so the input amount copy there finds dialogData
        // null.
        initShowPermissionDialogState()
        retryData = null
        dialogData = null
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.d("onPause()")
        // When shouldUpdate() is false, nothing is paused or cancelled. Otherwise the camera stops
        // if running, the progress dialog goes away and the view model's request is cancelled.
        // Confirm and error dialogs stay open.
        if (!lifecycle.shouldUpdate()) {
            return
        }
        if (decoratedBarcodeView.isCameraResumed()) {
            // バーコードの読み取り停止
            onBarcodeView(false)
        }
        // 読み取り中ダイアログ非表示
        dismissReadingDialog()
        // 通信処理停止
        viewModel.cancelFetch()
    }

    /**
     * パーミッションの結果を処理します。
     */
    @PermissionRequirement
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        AppLogger.d("onRequestPermissionsResult()")
        when (requestCode) {
            // カメラ権限要求
            2 -> {
                // Request code 2 is the camera request, and any other code is ignored. A grant
                // needs exactly one result equal to PERMISSION_GRANTED. Either outcome sets the
                // shown flag, so a later denied check shows type 10 instead of asking again.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.d("Camera permission dialog result is PERMISSION_GRANTED")
                    updateError(false)
                    CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_PERMISSION_GRANTED_CAMERA)
                    setDecodeBarcode()
                } else {
                    AppLogger.d("Camera permission dialog result is PERMISSION_DENIED")
                    showQrReadError(10)
                }
                isShowPermissionDialog = true
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        AppLogger.d("barcode isLoading:$isLoading")
        // Sets the LiveData value directly, so this must be called on the main thread.
        _loadingEvent.value = isLoading
    }

    /**
     * QRコード読み取り開始処理
     */
    fun startQrReadCamera() {
        AppLogger.d("startQrReadCamera()")
        // Checks run in this order: lifecycle, then the parent's error flag, then the permission
        // check, which starts decoding when granted. Its Boolean result is not used here.
        if (!lifecycle.shouldUpdate()) {
            return
        }
        val calbeZaFragment = parentFragment as CalbeZaFragment
        // The CalbeZaViewModel comes from the parent fragment's Koin scope, so its error flag is the
        // parent's.
        val calbeZaViewModel: CalbeZaViewModel by calbeZaFragment.viewModel()

        // エラー中は読み取り禁止
        if (calbeZaViewModel.isError.get() == true) {
            return
        }

        checkCameraPermissions()
    }

    /**
     * カメラのパーミッションダイアログの表示状態を取得します。
     */
    fun getShowPermissionDialogState() = isShowPermissionDialog
    /**
     * カメラパーミッションダイアログの表示状態を初期化します。
     */
    fun initShowPermissionDialogState() {
        isShowPermissionDialog = false
    }

    /**
     * 読み取りダイアログ、読み取りエラーダイアログ、確認ダイアログ、金額入力ダイアログの
     * 表示状態を取得し、一つでも表示状態であるならtrueを返します。
     */
    fun isDisplayingDialog(): Boolean {
        // Unlike isShowingDialog, confirm and input dialogs count as displayed as soon as their
        // fields are non-null, even before they are resumed or when shouldUpdate() kept them from
        // being shown.
        return !((readDialog?.isShowing != true) &&
            (readErrorDialog?.isShowing != true) &&
            (qrReadConfirmInput == null) &&
            (qrReadConfirm == null))
    }
}
