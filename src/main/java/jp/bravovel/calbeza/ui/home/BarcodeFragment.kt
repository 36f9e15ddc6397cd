/*
 * Shows a one-time payment barcode, QR code, payment number and remaining-time text inside a
 * parent CalbeZaFragment, and sets screen brightness while a code is on screen. The view model is
 * taken from the parent, and each of its events is routed by an observer to a handler that updates
 * the binding or views. While loading, dummy images are shown. When loading ends, the parent's
 * spinner is hidden. On expiry the code area is swapped for an error screen whose button asks the
 * parent for a new code. The parent drives the tab through start, startDuringGacha, setLoading and
 * showDummyCode, and onPause stops the timer and restores default brightness.
 */
package jp.bravovel.calbeza.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.databinding.FragmentBarcodeBinding
import jp.bravovel.calbeza.ui.main.CalbeZaActivity
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.isVisible
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.QrCodeHelper
import jp.bravovel.calbeza.util.helper.ScreenHelper
import jp.bravovel.calbeza.util.helper.UiEventHelper

/**
 * コードタブ
 * コード表示・バーコード表示・QRコード表示・残り時間表示
 */
class BarcodeFragment : Fragment() {

    private lateinit var calbeZaActivity: CalbeZaActivity
    /**
     * Set only by the tap toggle; changeBrightness and changeBrightnessIfNeed use it for any
     * brightness policy other than MAX_WHILE_DISPLAY_CODE.
     */
    private var isIntentionalFullBrightness = false
    private lateinit var viewModel: BarcodeViewModel
    private lateinit var viewDataBinding: FragmentBarcodeBinding
    /**
     * Window layout params captured in onCreateView; the tap toggle reads its screenBrightness to
     * decide which way to switch.
     */
    private lateinit var attributes: WindowManager.LayoutParams

    companion object {
        const val TAG = "BarcodeFragment"

        /**
         * Created once with the companion, and instance returns this same object on every read;
         * nothing here replaces it.
         */
        private var barcodeFragment: BarcodeFragment = BarcodeFragment()

        val instance: BarcodeFragment
            get() = barcodeFragment
    }

    /**
     * オブザーバー登録
     */
    private fun registerObserver() {
        // バーコードイメージイベント
        registerOneTimeBarcodeEvent()
        // QRコードイメージイベント
        registerOneTimeQrCodeEvent()
        // 決済番号イベント
        registerPaySerNoEvent()
        // ローディングイベント
        registerLoadingEvent()
        // 決済画面イベント
        registerSettlementEvent()
        // 残り時間更新イベント
        registerRemainingTimerValEvent()
        // バーコード・QRコードの有効期限終了イベント
        registerRemainingTimeOverEvent()
    }

    /**
     * バーコードイメージイベント登録
     */
    private fun registerOneTimeBarcodeEvent() {
        viewModel.oneTimeBarcodeEvent.observe(
            this,
            "oneTimeBarcodeEvent"
        ) { bitmap -> onOneTimeBarcodeEvent(bitmap) }
    }

    /**
     * QRコードイメージイベント登録
     */
    private fun registerOneTimeQrCodeEvent() {
        viewModel.oneTimeQrCodeEvent.observe(
            this,
            "oneTimeQrCodeEvent"
        ) { bitmap -> onOneTimeQrCodeEvent(bitmap) }
    }

    /**
     * 決済番号イベント登録
     */
    private fun registerPaySerNoEvent() {
        viewModel.paySerNoEvent.observe(
            this,
            "paySerNoEvent"
        ) { s -> onPaySerNoEvent(s) }
    }

    /**
     * バーコード・QRコードの有効期限終了イベント登録
     */
    private fun registerRemainingTimeOverEvent() {
        viewModel.remainingTimeOverEvent.observe(
            this,
            "remainingTimeOverEvent"
        ) { b -> onRemainingTimeOverEvent(b) }
    }

    /**
     * 残り時間イベント登録
     */
    private fun registerRemainingTimerValEvent() {
        // Logs when the remaining-time observer is registered, not when a value arrives.
        AppLogger.d("remainingTimerVal")
        viewModel.remainingTimerValEvent.observe(
            this,
            "remainingTimerValEvent"
        ) { s -> onRemainingTimerValEvent(s) }
    }

    /**
     * 決済画面イベント登録
     */
    private fun registerSettlementEvent() {
        viewModel.settlementEvent.observe(
            this,
            "settlementEvent"
        ) { qrSettlementInfoModel ->
            onSettlementEvent(
                qrSettlementInfoModel
            )
        }
    }

    /**
     * ローディングイベント登録
     */
    private fun registerLoadingEvent() {
        viewModel.loadingEvent.observe(
            this,
            "loadingEvent"
        ) { b -> onLoadingEvent(b) }
    }

    /**
     * Observers are registered here because onActivityCreated runs after onCreateView has assigned
     * viewModel; registering earlier would read an uninitialized lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent fragment must be an CalbeZaFragment, or this cast throws. The view model is
        // taken from the parent, so the parent and this tab share its state.
        viewModel =
            (parentFragment as CalbeZaFragment).barcodeViewModel
        // Throws if the hosting activity is not a CalbeZaActivity; startDuringGacha later uses
        // this reference for brightness.
        calbeZaActivity = activity as CalbeZaActivity

        viewDataBinding = FragmentBarcodeBinding.inflate(inflater, container, false)
        viewDataBinding.barcodeViewModel = viewModel
        // The window params are kept so onBrightnessToggleClick can compare the current brightness
        // with 1.0f.
        attributes = calbeZaActivity.window.attributes
        return viewDataBinding.root
    }

    /**
     * Stops the countdown, tells the app the wait for settlement was canceled, and returns
     * brightness to default, so leaving the tab never keeps the screen at full brightness.
     */
    override fun onPause() {
        super.onPause()

        // Timer停止
        viewModel.stop()
        // Activity離脱処理実行
        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_CANCELED_AWAIT_SETTLEMENT)
        ScreenHelper.changeBrightFullOrDefault(false, activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // コードタブタッチ時の処理(以下のオプションの場合のみ)
        if (HomeComponent().loadOptions().brightnessPolicy
            == CalbeZaFacade.BrightnessPolicy.SWITCH_BY_USER_ACTION
        ) {
            // The tap toggle is attached only under SWITCH_BY_USER_ACTION; under other policies,
            // tapping the code area does nothing.
            requireView().findViewById<LinearLayout>(R.id.codeArea)
                .setOnClickListener { v -> onBrightnessToggleClick(v) }
        }

        // QRコード有無による配置の違い
        val areaParams = requireView().findViewById<LinearLayout>(R.id.codeArea).layoutParams as ViewGroup.MarginLayoutParams

        // QRコードが有効の場合
        if (HomeComponent().shouldShowQRCode()) {

            // QRコード有効
            this.view?.findViewById<View>(R.id.qrcodeLayout).visible()
            // コードエリアにマージンを入れる
            areaParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.jp_bravovel_calbeza_code_area_top_bottom_margin_with_qr)
        } else {
            // QRコード無効
            this.view?.findViewById<View>(R.id.qrcodeLayout).gone()
            // コードエリアをtopまで寄せる
            areaParams.topMargin = resources.getDimensionPixelSize(R.dimen.jp_bravovel_calbeza_code_area_top_bottom_margin)
        }
        // Assigning the params back through setLayoutParams makes the view request a new layout
        // with the changed top margin.
        requireView().findViewById<LinearLayout>(R.id.codeArea).layoutParams = areaParams

    }

    /**
     * ローディングイベント処理
     *
     * @param isLoading
     */
    private fun onLoadingEvent(isLoading: Boolean) {

        AppLogger.d("loadingEvent")

        // 画面輝度設定
        changeBrightness(isLoading)

        // During loading, brightness stays at default and placeholder images replace any error
        // screen. When loading ends, the parent's spinner is hidden and the view model is stopped.
        if (isLoading) {
            // ローディング状態になったら一旦ダミーコードを表示
            setDummyCode()
            view?.findViewById<View>(R.id.qrError).gone()
            view?.findViewById<View>(R.id.payCodeArea).visible()

        } else {
            // ローディング終了でスピナー非表示
            parentFragment?.view?.findViewById<ConstraintLayout>(R.id.progressLayout)?.visibility = View.GONE
            viewModel.stop()
        }
    }


    /**
     * バーコードイメージイベント処理
     *
     * @param bitmap
     */
    private fun onOneTimeBarcodeEvent(bitmap: Bitmap?) {

        AppLogger.d("oneTimeBarcodeEvent")

        // バーコードイメージセット
        viewDataBinding.barCodeView.setImageBitmap(bitmap)
    }


    /**
     * QRコードイメージイベント
     *
     * @param bitmap
     */
    private fun onOneTimeQrCodeEvent(bitmap: Bitmap?) {

        AppLogger.d("oneTimeQrCodeEvent")

        // QRコードイメージセット
        viewDataBinding.qrCodeView.setImageBitmap(bitmap)
    }

    /**
     * 決済番号イベント処理
     *
     * @param event
     */
    private fun onPaySerNoEvent(event: String?) {

        AppLogger.d("paySerNoEvent")

        // 決済番号をセット
        viewDataBinding.barCodeNumberView.text = event
    }

    /**
     * 残り時間イベント処理
     *
     * @param event
     */
    private fun onRemainingTimerValEvent(event: String?) {
        // The safe calls skip the update when the view or the TextView is absent.
        view?.findViewById<TextView>(R.id.qrUpdate)?.text = event
    }


    /**
     * 決済画面イベント処理
     *
     * @param event
     */
    private fun onSettlementEvent(event: QrSettlementInfoModel?) {

        AppLogger.d("settlementEvent")

        // Returns when the fragment is detached, because the parent cast below would fail; a null
        // event still throws at the !! below.
        if (!isAdded) return

        // 次画面遷移要求
        (parentFragment as CalbeZaFragment).startSettlementActivity(event!!)
        // The logical coupon id is cleared only after the parent has been asked to start the
        // settlement screen.
        HomeComponent().clearLogicalCouponId()
    }

    /**
     * エラー画面のボタン押下時にコードを更新し、コード表示に戻す
     *
     * @param v
     */
    private fun onErrorRetryClick(v: View) {
        (parentFragment as CalbeZaFragment).updateOnetimeCode()
        // The parent is asked for a fresh code first, then the error view is swapped back for the
        // code area.
        view?.findViewById<View>(R.id.qrError).gone()
        view?.findViewById<View>(R.id.payCodeArea).visible()
    }

    /**
     * コードタブタッチ時の処理
     *
     * @param v
     */
    private fun onBrightnessToggleClick(v: View) {

        // 連続タップ防止
        if (UiEventHelper.isFastDoubleClick()) return

        // Taps are ignored while isLoading is true or unset; only an explicit false lets the
        // toggle run.
        if ( viewModel.isLoading.get() != false) return
        // Full brightness (1.0f) switches off and any other value switches on. For example, 0.5f
        // or the default -1f gives true, and 1.0f gives false.
        isIntentionalFullBrightness = attributes.screenBrightness != 1.0f

        ScreenHelper.changeBrightFullOrDefault(isIntentionalFullBrightness, activity)
    }

    /**
     * 残り時間終了時イベント処理
     *
     * @param b
     */
    private fun onRemainingTimeOverEvent(b: Boolean) {

        // true means the code has expired, so the error screen, default brightness and an expiry
        // message follow; false restores the code area.
        if (b) {
            // 残り時間0＝バーコード・QRコードの有効期限切れ
            // エラー画面表示
            showErrorScreen()
            // 輝度制御
            ScreenHelper.changeBrightFullOrDefault(false, activity)
            // アプリ側に有効期限切れを通知
            CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_EXPIRED_CODE)
        } else {
            view?.findViewById<View>(R.id.payCodeArea).visible()
            view?.findViewById<View>(R.id.qrError).gone()
        }
    }

    /**
     * コードの輝度制御
     *
     * @param isLoading
     */
    fun changeBrightness(isLoading: Boolean) {
        // Loading always means default brightness. Otherwise MAX_WHILE_DISPLAY_CODE forces full
        // brightness, and other policies follow the user's toggle; for example, with the toggle
        // on, SWITCH_BY_USER_ACTION gives full.
        if (isLoading) {
            ScreenHelper.changeBrightFullOrDefault(false, activity)
        } else {
            // コードが表示中の場合のみ、輝度を変更する
            when (HomeComponent().loadOptions().brightnessPolicy) {
                CalbeZaFacade.BrightnessPolicy.MAX_WHILE_DISPLAY_CODE ->
                    ScreenHelper.changeBrightFullOrDefault(true, activity)
                else ->
                    ScreenHelper.changeBrightFullOrDefault(isIntentionalFullBrightness, activity)
            }
        }
    }

    /**
     * コードが表示されている場合に輝度を設定する
     */
    fun changeBrightnessIfNeed() {
        // コードが表示されている場合のみ、輝度を変更する
        if (view?.findViewById<View>(R.id.payCodeArea).isVisible()) {
            // Same policy choice as the not-loading branch of changeBrightness, applied only when
            // the code area reports as visible.
            when (HomeComponent().loadOptions().brightnessPolicy) {
                CalbeZaFacade.BrightnessPolicy.MAX_WHILE_DISPLAY_CODE ->
                    ScreenHelper.changeBrightFullOrDefault(true, activity)
                else ->
                    ScreenHelper.changeBrightFullOrDefault(isIntentionalFullBrightness, activity)
            }
        }
    }

    /**
     * Puts the bundled dummy QR and barcode images and the initial number text in place, then
     * sizes the header and barcode to the computed barcode width.
     */
    private fun setDummyCode() {

        // ダミーの決済コードを表示
        // QRコードイメージセット
        viewDataBinding.qrCodeView.setImageBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.jp_bravovel_calbeza_dummy_qr
            )
        )
        // バーコードイメージセット
        viewDataBinding.barCodeView.setImageBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.jp_bravovel_calbeza_dummy_barcode
            )
        )

        // toInt drops the fraction, so a width of 512.7 becomes 512 pixels; the header and the
        // barcode image both get this width, so they line up.
        val newWidth = QrCodeHelper.getBarCodeWidthSize().toInt()
        // The header's params are changed and set back, so the view requests a new layout.
        val ll = requireView().findViewById<LinearLayout>(R.id.codeHeader).layoutParams as ViewGroup.MarginLayoutParams
        ll.width = newWidth
        requireView().findViewById<LinearLayout>(R.id.codeHeader).layoutParams = ll

        viewDataBinding.barCodeView.layoutParams.width = newWidth

        viewDataBinding.barCodeNumberView.text = getString(R.string.jp_bravovel_calbeza_qr_initial_barcode_number_text)

    }

    /**
     * Hides the code area, shows the error panel with the expiry message, and (re)binds the retry
     * button, which runs onErrorRetryClick.
     */
    private fun showErrorScreen() {
        view?.findViewById<View>(R.id.payCodeArea).gone()
        view?.findViewById<View>(R.id.qrError).visible()
        requireView().findViewById<TextView>(R.id.errorTxt).text =
            getString(R.string.jp_bravovel_calbeza_qr_error_over_barcode_period_message)
        requireView().findViewById<Button>(R.id.errorBtn).text =
            getString(R.string.jp_bravovel_calbeza_qr_error_over_barcode_period_btn_title)
        // The listener is set again on each call, replacing the previous one, so repeated expiries
        // do not stack handlers.
        requireView().findViewById<Button>(R.id.errorBtn).setOnClickListener { v -> onErrorRetryClick(v) }
    }

    /**
     * 残り時間があればタイマーを再開し、無ければエラー画面を表示する
     */
    fun startDuringGacha() {
        // Any remaining time other than zero, including a negative value, restarts the timer with
        // the stored code info; zero stops the view model and shows the error screen.
        if (HomeComponent().getRemainingTime() != 0) {
            // 画面輝度設定
            ScreenHelper.changeBrightFullOrDefault(false, calbeZaActivity)
            // Timer処理
            viewModel.start(HomeComponent().getPayCodeInfo(), HomeComponent().getRemainingTime())
        } else {
            // 残り時間無し
            // ローディング終了
            viewModel.stop()
            // エラー画面表示
            showErrorScreen()
        }
    }

    /**
     * バーコード出力処理
     */
    fun start() {
        // If payCodeInfo is null, both safe calls give null, which counts as empty, so the
        // parent's common error is shown.
        val payCodeInfo = HomeComponent().getPayCodeInfo()
        // Both the one-time barcode and the QR string must be non-empty before the timer starts.
        if (payCodeInfo?.oneTimeBarcode.isNullOrEmpty() ||
            payCodeInfo?.oneTimeQrCode.isNullOrEmpty()
        ) {
            (parentFragment as CalbeZaFragment).showCommonError()
        } else {
            // Brightness is set as if not loading before the timer starts.
            changeBrightness(false)
            // getPayCodeInfo is read again here rather than reusing payCodeInfo.
            viewModel.start(HomeComponent().getPayCodeInfo(), HomeComponent().getRemainingTime())
        }
    }

    /**
     * ローディング処理を呼び出す
     */
    fun setLoading(isLoading: Boolean) {
        AppLogger.d("barcode isLoading:$isLoading")
        // The observable flag is set first, so the tap toggle sees the new state, and then the
        // view model's own setLoading runs.
        viewModel.isLoading.set(isLoading)
        viewModel.setLoading(isLoading)
    }

    /**
     * 決済コードとしてダミーを使うときに呼び出す
     */
    fun showDummyCode() {
        // Only the flag is set, which blocks the tap toggle; viewModel.setLoading is not called.
        viewModel.isLoading.set(true)
        // バーコードの表示
        setDummyCode()
    }

}
