/*
 * Runs a camera scan screen that reads a code with the barcode view and opens it in a web view.
 * PosaChargeViewModel drives the screen: onResume calls start and onPause calls stop. The view
 * model answers through observed events that start or stop the camera, ask the activity to check
 * permission or dialog state, request the camera permission, show the settings dialog, or deliver
 * a scanned code or an error. Decoded text goes from the barcode callback into
 * viewModel.onCaptureComplete and comes back through finishCaptureCodeEvent, while activeDialog
 * tracks the one dialog this activity dismisses in onDestroy.
 */
package jp.bravovel.calbeza.ui.charge

import app.listeners.PosaCaptureClickListener
import app.listeners.PosaCaptureDialogClickListener
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size

import logging.AppLogger

import java.util.HashMap

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.ui.charge.PosaChargeViewModel.Companion.CaptureStatus
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.util.component.CameraPermissionComponent
import jp.bravovel.calbeza.util.helper.RequestPermissionHelper
import jp.bravovel.calbeza.util.helper.ScreenHelper

import annotations.PermissionRequirement


import org.koin.androidx.viewmodel.ext.android.viewModel

class PosaCaptureActivity : BaseActivity() {

    private val viewModel: PosaChargeViewModel by viewModel()

    /**
     * Holds the last dialog built by showAlertDialog. The dialog-state check reads it and
     * onDestroy dismisses it. It is null until the first dialog is shown, and again after
     * onDestroy.
     */
    private var activeDialog: AlertDialog? = null

    // Views of jp_bravovel_calbeza_activity_posa_capture
    private val toolbar: PayToolBar get() = findViewById(R.id.toolbar)
    /**
     * Each view getter calls findViewById on every access, so these getters work only after
     * setContentView in onCreate.
     */
    private val barcodeView: DecoratedBarcodeView get() = findViewById(R.id.barcodeView)
    private val textViewGuide: View get() = findViewById(R.id.textViewGuide)
    private val textViewInput: View get() = findViewById(R.id.textViewInput)

    /**
     * POSAコードを渡してWebViewを起動する。
     * @param posaCode POSAコード
     */
    private fun callWebViewForPosa(posaCode: String) {
        val posaCallParams: MutableMap<String, String> = HashMap()
        posaCallParams["POSA_CODE"] = posaCode

        val posaUrl = getString(R.string.jp_bravovel_calbeza_charge_awccard_url)
        // Opens the web view with the URL string resource and the scanned code passed as separate
        // arguments.
        WebViewActivity.callWebViewForPosa(this, posaUrl, posaCode)
    }

    /**
     * ツールバー設定
     */
    private fun initToolBar() {
        // ツールバーのタイトル設定
        toolbar.setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        toolbar.setTitleText(getString(R.string.jp_bravovel_calbeza_posa_action_bar_title))
        toolbar.setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        // Closing from the toolbar only finishes the activity; onPause then calls
        // viewModel.stop().
        toolbar.setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    /**
     * アプリ設定画面に遷移
     */
    private fun moveToAppSetting() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI selects this app's own details page in system settings, where the
            // camera permission can be changed.
            data = Uri.fromParts("package", packageName, null)
        })
    }

    private fun registerCaptureEvent() {
        // Only the start and cancel statuses act on the camera; any other status value is ignored.
        viewModel.captureEvent.observe(this, "registerCaptureEvent") { status ->
            when(status) {
                CaptureStatus.CAPTURE_START.status -> {
                    AppLogger.d("startCapture()")
                    startCapture()
                }
                CaptureStatus.CAPTURE_CANCEL.status -> {
                    AppLogger.d("stopCapture()")
                    stopCapture()
                }
                else -> {
                    // nop.
                }
            }
        }
    }

    private fun registerCheckEnabledCameraPermissionEvent() {
        viewModel.checkEnabledCameraPermissionEvent.observe(this, "registerCheckEnabledCameraPermissionEvent") {
            // Stores whether the camera permission is currently granted in the view model's flag
            // instead of returning it.
            viewModel.isEnabledCameraPermissionFlg = RequestPermissionHelper.checkSelfCameraPermission(this)
        }
    }

    private fun registerCheckIsShownDialogEvent() {
        viewModel.checkIsShownDialogEvent.observe(this, "registerCheckIsShownDialogEvent") {
            AppLogger.d("activeDialog is $activeDialog")
            // A dialog that was created but has since been dismissed counts as not shown. With no
            // dialog yet, the flag is false.
            viewModel.isShownDialogFlg = activeDialog?.isShowing ?: false
        }
    }

    private fun registerCheckPermissionSettingDialogEvent() {
        viewModel.checkPermissionSettingDialogEvent.observe(this, "registerCheckPermissionSettingDialogEvent") {
            // Stores RequestPermissionHelper's answer on whether the settings dialog should be
            // shown in the view model's flag.
            viewModel.isShownPermissionSettingDialogFlg = RequestPermissionHelper.shouldShowCameraSettingDialog(this)
        }
    }

    private fun registerFinishCaptureCodeEvent() {
        // The payload is either a decoded code or the CAPTURE_ERROR status value. The error value
        // shows the error dialog and anything else is opened as a code, so scanned text equal to
        // that status value would be handled as an error.
        viewModel.finishCaptureCodeEvent.observe(this, "registerFinishCaptureCodeEvent") { qrCode ->
            if(qrCode == CaptureStatus.CAPTURE_ERROR.status) {
                AppLogger.d("showCaptureErrorDialog()")
                showCaptureErrorDialog()
            } else {
                AppLogger.d("callWebViewForPosa($qrCode)")
                callWebViewForPosa(qrCode)
            }
        }
    }

    /**
     * 各種イベントを登録する
     */
    private fun registerObserver() {
        // All events are observed with this activity as owner, once from onCreate, before onResume
        // calls viewModel.start().
        registerCaptureEvent()
        registerCheckEnabledCameraPermissionEvent()
        registerCheckPermissionSettingDialogEvent()
        registerShowPermissionSettingDialogEvent()
        registerShowPermissionStandardDialogEvent()
        registerFinishCaptureCodeEvent()
        registerCheckIsShownDialogEvent()
    }

    private fun registerShowPermissionSettingDialogEvent() {
        viewModel.showPermissionSettingDialogEvent.observe(this, "registerShowPermissionSettingDialogEvent") {
            AppLogger.d("showCameraSettingDialog()")
            showCameraSettingDialog()
        }
    }

    private fun registerShowPermissionStandardDialogEvent() {
        // Requests the permission only when the payload is true; a false payload does nothing
        // here.
        viewModel.showPermissionStandardDialogEvent.observe(this, "registerShowPermissionStandardDialogEvent") { isRequestPermission ->
            if(isRequestPermission) RequestPermissionHelper.requestCameraPermissions(this)
        }
    }

    /**
     * ダイアログ表示
     * @param   title           タイトル
     * @param   message         本文
     * @param   negativeText    負ボタンテキスト
     * @param   positiveText    正ボタンテキスト
     * @param   dialogClickListener ダイアログリスナー
     */
    private fun showAlertDialog(title: String? = null, message: String, negativeText: String = "", positiveText: String, dialogClickListener: DialogInterface.OnClickListener) {
        // Both buttons share one listener, which tells them apart by its which argument. The
        // dialog is not cancelable, so back presses and outside taps cannot close it and a button
        // must be pressed.
        AlertDialog.Builder(this).apply {
            title?.let {
                setTitle(title)
            }
            setMessage(message)
            setNegativeButton(negativeText, dialogClickListener)
            setPositiveButton(positiveText, dialogClickListener)
            setCancelable(false)
        }.create().apply {
            // Replaces any previously tracked dialog without dismissing it.
            activeDialog = this
            // Must run before show(), because a window feature cannot be requested once the
            // dialog's content has been created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            show()
        }
    }

    @PermissionRequirement
    private fun showCameraSettingDialog() {
        // The title comes from CameraPermissionComponent, while the other texts are string
        // resources.
        val title = CameraPermissionComponent().loadCameraSettingDialogTitle()
        val message = getString(R.string.jp_bravovel_calbeza_permission_dialog_message_camera_setting_contents)
        val negativeText = getString(R.string.jp_bravovel_calbeza_permission_dialog_button_cancel)
        val positiveText = getString(R.string.jp_bravovel_calbeza_permission_dialog_button_setting)
        // The negative button is Cancel and the positive one is Settings. The companion's
        // onCameraSettingDialogClicked finishes on BUTTON_NEGATIVE and opens app settings on
        // BUTTON_POSITIVE.
        showAlertDialog(
                title = title,
                message = message,
                negativeText = negativeText,
                positiveText = positiveText,
                dialogClickListener = PosaCaptureDialogClickListener(this, 0)
        )
    }

    private fun showCaptureErrorDialog() {
        val message = getString(R.string.jp_bravovel_calbeza_permission_dialog_message_qr_code_capture_error)
        val neutralText = getString(android.R.string.ok)
        // Shows a single OK button with no title. onCaptureErrorDialogClicked dismisses the dialog
        // and calls viewModel.start() again.
        showAlertDialog(
                message = message,
                positiveText = neutralText,
                dialogClickListener = PosaCaptureDialogClickListener(this, 1)
        )
    }

    private fun startCapture() {
        barcodeView.apply {
            // 読み取り再開
            resume()
            // QR検知 直後に処理
            decodeContinuous(object : BarcodeCallback {
                override fun barcodeResult(barcodeResult: BarcodeResult) {
                    // Only the decoded text is passed on; the format and result points are
                    // dropped.
                    viewModel.onCaptureComplete(barcodeResult.text)
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                    // nop.
                }
            })
        }

        // カメラ不可ダイアログを非表示フラグを消す
        CameraPermissionComponent().initIsNotShowAgain()
    }

    private fun stopCapture() {
        barcodeView.apply {
            // Pauses the camera preview, then stops decoding so no further results reach the view
            // model.
            pause()
            barcodeView.stopDecoding()
        }
    }

    /**
     * Activityが生成されたときの処理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d("onCreate()")

        // レイアウト設定
        setContentView(R.layout.jp_bravovel_calbeza_activity_posa_capture)
        initToolBar()
        registerObserver()

        // Hides the scanner's built-in status text; the safe call skips this if there is no status
        // view.
        barcodeView.statusView?.visibility = View.GONE

        // 画面サイズからフレーミングのサイズ指定
        val dispSize = ScreenHelper.getDisplaySize(this@PosaCaptureActivity)
        val frameWidth = dispSize.x
        // Height is four fifths of the display width, using integer division, and both sides come
        // from the x size. A 1080 px wide display gives a 1080 x 864 frame.
        val frameHeight = dispSize.x * 4 / 5
        barcodeView.barcodeView.framingRectSize = Size(frameWidth, frameHeight)

        // ガイド押下時
        textViewGuide.setOnClickListener(PosaCaptureClickListener(this, 0))
        // auWALLETプリカについて押下時
        textViewInput.setOnClickListener(PosaCaptureClickListener(this, 1))
    }

    /**
     * Activityが破棄されたときの処理
     */
    override fun onDestroy() {
        // Dismisses a still-showing dialog before the activity goes away so it does not outlive
        // its window. The reference is cleared in either case.
        activeDialog?.let {
            AppLogger.d("showAlertDialog() not null　it.isShowing " + it.isShowing)
            if (it.isShowing) {
                it.dismiss()
            }
            activeDialog = null
        }
        super.onDestroy()
    }

    /**
     * Activityが一時停止したときの処理
     */
    override fun onPause() {
        super.onPause()
        AppLogger.d("onPause()")
        // Pairs with viewModel.start() in onResume.
        viewModel.stop()
    }

    /**
     * アプリからのパーミッション要求結果
     */
    @PermissionRequirement
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 権限リクエストの結果は第1引数に渡した値と同一の値が返ってくる
        when (requestCode) {
            // Only request code 2 is handled; other codes are ignored.
            2 -> {
                // Granted means exactly one result equal to PERMISSION_GRANTED. For example,
                // [PERMISSION_GRANTED] only logs. [PERMISSION_DENIED], or an empty array from an
                // interrupted request, finishes the activity.
                if (1 == grantResults.size && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                    // 許可を押下の場合
                    AppLogger.d("パーミッション要求: [許可]を押下.");
                } else {
                    // 許可しないを押下の場合
                    AppLogger.d("パーミッション要求: [許可しない]を押下.");
                    finish()
                }
            }
        }
    }

    /**
     * Activityが再開されたときの処理
     */
    override fun onResume() {
        super.onResume()
        AppLogger.d("onResume()")
        // Starts the view model each time the activity comes back to the foreground, including on
        // return from the settings screen.
        viewModel.start()
    }

    /**
     * These static handlers take the activity as an argument and run in its scope, so they can
     * reach its private members such as moveToAppSetting and viewModel.
     */
    companion object {
        @JvmStatic
        fun onGuideClick(activity: PosaCaptureActivity, view: View) = activity.run {
            WebViewActivity.createNewWebViewIntent(
                applicationContext,
                getString(R.string.jp_bravovel_calbeza_posa_guide_url)
            ).run {
                startActivity(this)
            }
        }

        @JvmStatic
        fun onInputClick(activity: PosaCaptureActivity, view: View) = activity.run {
            WebViewActivity.createNewWebViewIntent(
                applicationContext,
                getString(R.string.jp_bravovel_calbeza_charge_awccard_url)
            ).run {
                startActivity(this)
            }
        }

        @JvmStatic
        fun onCameraSettingDialogClicked(activity: PosaCaptureActivity, dialog: DialogInterface, which: Int): Unit = activity.run {
            // Button values other than negative and positive are ignored.
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    AppLogger.d("パーミッションの許可が必要な説明のダイアログ: [キャンセル]押下.")
                    finish()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    AppLogger.d("パーミッションの許可が必要な説明のダイアログ: [設定]押下.")
                    // The activity stays open, and when the user returns from settings, onResume
                    // starts the view model again.
                    moveToAppSetting()
                }
            }
        }

        @JvmStatic
        fun onCaptureErrorDialogClicked(activity: PosaCaptureActivity, dialog: DialogInterface, which: Int) = activity.run {
            AppLogger.d("読み取り失敗ダイアログ: [OK]押下.")
            dialog.dismiss()
            // Calls viewModel.start() after dismissing the dialog, the same call that onResume
            // makes.
            viewModel.start()
        }
    }
}
