/*
 * Hosts one WebView that loads the URL given as the launching Intent's data and sends each
 * navigation through a DefaultWebViewClient callback object. onCreate builds that client first,
 * then applies per-URL settings (a geolocation chrome client or a plain one, and optional DOM
 * storage), wires the toolbar and back dispatcher, and finally loads the URL. onEvent tests each
 * requested URL against an ordered chain of scheme and configured-URL rules: it either hands the
 * URL to another screen, dialog or app and returns true, or returns false so the WebView loads
 * http/https pages itself. Payment-service screens return through an activity-result launcher
 * whose result decides whether to finish, open a browser or load a cached callback URL. Location
 * prompts wait in geoOrigin/geoPermissionCallback until onRequestPermissionsResult answers them.
 */
package jp.bravovel.calbeza.ui.web

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import androidx.annotation.Keep
import annotations.PermissionRequirement

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.LocationAddress
import jp.bravovel.calbeza.data.model.PaymentServiceModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.ChargeBankType
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.charge.ChargeActivity
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceActivity
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.helper.BlackListHelper
import jp.bravovel.calbeza.util.helper.ChargeTransHelper
import jp.bravovel.calbeza.util.helper.GetParameterHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.NetworkHelper
import jp.bravovel.calbeza.util.helper.ReadQrCodeCheckHelper
import jp.bravovel.calbeza.util.helper.SchemeHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.TransitionHelper

import logging.AppLogger

import java.util.regex.Pattern

class WebViewActivity : BaseActivity() {

    /**
     * Read from the REQUEST_TYPE extra in onCreate, with WEBVIEW_FLG_SHOW_PAGE (0) as the default
     * when the extra is absent.
     */
    private var requestType = WEBVIEW_FLG_SHOW_PAGE

    /**
     * Built in onCreate from four stored values and sent as the "paymentServiceKey" extra when
     * toPaymentService opens the payment screen; it is null until onCreate reaches that step.
     */
    private var paymentServiceModel: PaymentServiceModel? = null

    /**
     * Assigned in setWebViewClient, which onCreate calls before the first load; every load and
     * JavaScript call goes through it, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewClient: DefaultWebViewClient

    /**
     * 閉じる先用URLリスト
     * onEventで処理される
     */
    private var closeUrlList: List<String>? = null

    /**
     * Comes from the POSA_CODE extra and is written into the input page only after
     * ReadQrCodeCheckHelper.isValidPosaCode accepts it.
     */
    private var posaCode: String? = null

    /**
     * Only onReceivedError sets this, and only for the tutorial URL; onPageFinished reads it
     * before resetting it, so a failed tutorial load does not save the tutorial-shown flag.
     */
    private var hasReceivedError = false

    /**
     * WebViewにセットされていたURL
     */
    private var beforeReDirectUrl = ""

    // Views of jp_bravovel_calbeza_activity_webview
    private val webView: WebView get() = findViewById(R.id.webView)
    /**
     * Each view getter calls findViewById on every access and caches nothing, so these work only
     * after setContentView in onCreate.
     */
    private val progressLayout: View get() = findViewById(R.id.progressLayout)
    private val internet_error_webview_layout: View get() = findViewById(R.id.internet_error_webview_layout)
    private val commonWebBack: View get() = findViewById(R.id.commonWebBack)
    private val commonWebRefresh: View get() = findViewById(R.id.commonWebRefresh)
    private val commonWebClose: View get() = findViewById(R.id.commonWebClose)
    private val commonWebTitle: TextView get() = findViewById(R.id.commonWebTitle)

    /**
     * The click listener is replaced on every call; a tap hides the error overlay, raises the
     * blocking progress layer and reloads the current page.
     */
    private fun changeLayoutOnReceivedError() {
        internet_error_webview_layout.visibility = View.VISIBLE
        internet_error_webview_layout.setOnClickListener {
            internet_error_webview_layout.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE
            progressLayout.isClickable = true
            progressLayout.isLongClickable = true
            webView.reload()
        }
    }

    /** 位置情報取得用リクエストのURLか */
    private fun checkGeoLocationRequestUrl(requestUrl: String?): Boolean {
        // Pattern.matches needs the whole URL to match the AU_PAY_GEO_REQ_URL regex, not just a
        // part of it; a null or empty URL returns false before the regex runs.
        return !requestUrl.isNullOrEmpty() && Pattern.matches(SchemeType.AU_PAY_GEO_REQ_URL.schemeUrl, requestUrl)
    }

    /**
     * Origin and callback kept while a runtime permission request is pending; geoOrigin is reset
     * to null once the result arrives.
     */
    private var geoOrigin: String? = null
    private var geoPermissionCallback: GeolocationPermissions.Callback? = null

    @PermissionRequirement
    private fun checkLocationPermissions(origin: String, callback: GeolocationPermissions.Callback): Boolean {
        // A request is raised when either the fine or the coarse permission is denied, and both
        // are asked for together under request code 1.
        if ((ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) ||
                (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED)) {
            // A prompt for the same origin while geoOrigin still holds it raises no second
            // request, and its callback is not stored.
            if (origin != geoOrigin) {
                geoOrigin = origin
                geoPermissionCallback = callback
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        1)
            }
            // Returning false stops setGeolocationSettings from answering now;
            // onRequestPermissionsResult answers later with the stored callback.
            return false // ユーザの返事次第なので
        }
        // Both permissions held, so the caller can grant the origin at once.
        return true
    }

    /**
     * Called from both onEvent and onPageStarted, so one coupon navigation can clear the pay code
     * and coupon id twice; the stored one-time flag turns the clearing off.
     */
    private fun clearQrCodeCacheIfNeeded(requestUrl: String?) {
        if (requestUrl.isNullOrEmpty()) return
        if (HomeComponent().isCouponUrl(requestUrl) && !CalbeZaInfoInquiryComponent().loadOneTimeClearDisableForCoupon()) {
            HomeComponent().clearPayCode()
            HomeComponent().clearLogicalCouponId()
        }
    }

    /**
     * スタック済みのWebViewへ戻る。
     * 戻れるURLが無い場合はActivityを終了する。
     * バックキーと「戻る」ボタンタップ時の両方で使用する。
     */
    private fun execBrowserBack() {
        // With no history the activity finishes, so back on the first page closes the screen;
        // going back also hides the error overlay left by the failed page.
        if (webView.canGoBack()) {
            val layout = internet_error_webview_layout
            if (layout != null) {
                layout.gone()
            }
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * 現在地住所を渡すJavaScriptを実行する
     */
    private fun executeLocationCallback(json: String) {
        // Skips the script once the activity is finishing or destroyed, because the location
        // result can arrive after the page is gone.
        if (isFinishing || isDestroyed) {
            return
        }
        // The JSON text goes between single quotes as the argument of the page's
        // callbackLocationAddress function.
        val script = "javascript: callbackLocationAddress('%s');".format(json)
        webViewClient.loadJavaScript(script)
    }

    /**
     * Builds an explicit Intent for another instance of this activity with the URL as its data,
     * which onCreate then loads.
     */
    private fun getIntentForWebView(url: String?): Intent {
        AppLogger.d("WebView遷移先： $url")
        val uri = Uri.parse(url)
        return Intent(this.applicationContext, WebViewActivity::class.java).apply {
            data = uri
        }
    }

    /**
     * The progress layer is clickable while shown so it absorbs taps meant for the page below;
     * hiding it also makes it non-clickable again.
     */
    private fun goneProgressDialog() {
        progressLayout.visibility = View.GONE
        progressLayout.isClickable = false
        progressLayout.isLongClickable = false
    }

    // チャージ後機能
    /**
     * 対象のURLはチャージ後機能を実行するかチェックする
     */
    private fun isChargeFinishedLink(url: String?): Boolean {
        if (url == null) return false
        val acceptChargeFinishedUrlList = CalbeZaInfoInquiryComponent().loadChargeFinishedUrlList().split("\$")
        return acceptChargeFinishedUrlList.firstOrNull { url.contains(it) }.isNotNullOrEmpty()
    }

    // 位置情報取得機能
    /**
     * 対象のURLは位置情報取得アプリへの遷移するかチェックする
     */
    private fun isDestinationAppLocationUrl(url: String?): Boolean {
        // Fixed list of three location schemes, matched as substrings of the URL.
        if (url == null) return false
        val acceptUrlList = arrayListOf(
                SchemeType.LOCATION.schemeUrl,
                SchemeType.LOCATION_SETTING.schemeUrl,
                SchemeType.STORE_LOCATION.schemeUrl
        )
        return acceptUrlList.firstOrNull { url.contains(it) }.isNotNullOrEmpty()
    }

    /**
     * True only when the newwindow query value is exactly "1"; "?newwindow=1" gives true,
     * "?newwindow=true" or no parameter gives false.
     */
    private fun isExistNewWindowParams(params: String?): Boolean {
        val getParamEnSpTargetBlank = GetParameterHelper.getParam(params, QUERY_KEY_NEW_WINDOW)
        return getParamEnSpTargetBlank == QUERY_VALUE_NEW_WINDOW
    }

    // 決済制御CPM
    private fun isLinkForControlCpmPay(url: String?): Boolean {
        // Same "$"-split substring test as isChargeFinishedLink; onEvent passes the current page
        // URL here, not the requested one.
        if (url == null) return false
        val paylogicUrlList = CalbeZaInfoInquiryComponent().loadUrlListForControlCpmPay().split("\$")
        return paylogicUrlList.firstOrNull { url.contains(it) }.isNotNullOrEmpty()
    }

    // 決済制御Phase2
    private fun isLinkForControlCpmPayPhase2(url: String?): Boolean {
        // Same test against the second configured list, also applied to the current page URL.
        if (url == null) return false
        val paylogicUrlList = CalbeZaInfoInquiryComponent().loadUrlListForControlCpmPayPhase2().split("\$")
        return paylogicUrlList.firstOrNull { url.contains(it) }.isNotNullOrEmpty()
    }

    /**
     * Result handler for the payment screen; every path ends in the finally block that clears the
     * cached scheme payment info.
     */
    private fun returnFromPaymentService(result: ActivityResult) {
        try {
            // A result code of 10002 returns without setResult or finish, leaving this page as it
            // was.
            if (result.resultCode == 10002) {
                return
            }
            val resultCode = result.resultCode
            // Passes the payment screen's result code on to whatever started this activity.
            setResult(resultCode)
            when (SchemePaymentInfoCacheHelper.getCallBackMoveType()) {
                SchemePaymentInfoCacheHelper.CallBackMoveType.BROWSER ->  {
                    // finish comes before starting the callback URL as an ACTION_VIEW intent; when
                    // no app can handle it, the ActivityNotFoundException catch logs it and
                    // finishes.
                    finish()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SchemePaymentInfoCacheHelper.getCallBack()))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                SchemePaymentInfoCacheHelper.CallBackMoveType.WEBVIEW -> {
                    val callBackUrl = SchemePaymentInfoCacheHelper.getCallBack()
                    if (callBackUrl != null) {
                        // For a WEBVIEW callback the activity stays open and loads the callback
                        // URL in place; a null callback leaves the current page.
                        webViewClient.load(callBackUrl)
                    }
                }

                else -> {
                    finish()
                }
            }
        } catch (e: ActivityNotFoundException) {
            AppLogger.d("ActivityNotFoundException $e")
            finish()
        } finally {
            // Clearing the cache also reopens the payment-service branch of onEvent, which ignores
            // new requests while cached info exists.
            SchemePaymentInfoCacheHelper.clear()
        }
    }

    /**
     * Webツールバー初期処理
     */
    private fun setCommonWebToolBar() {
        // Back shares execBrowserBack with the system back key; refresh reloads the current page.
        commonWebBack.setOnClickListener { execBrowserBack() }
        commonWebRefresh.setOnClickListener { webView.reload() }
        commonWebClose.setOnClickListener {
            // チャージ後機能
            val url = webView.url
            // On a configured charge-finished page, close goes to the top screen instead of just
            // finishing.
            if (isChargeFinishedLink(url)) {
                TransitionHelper.transitionTop(applicationContext)
            } else {
                finish()
            }
        }
    }

    /**
     * Geolocation URLs get the prompting chrome client and all others a plain WebChromeClient; DOM
     * storage is turned on only for configured matches and turned off again in onDestroy.
     */
    private fun setCustomWebViewSettings(webView: WebView, requestUrl: String?) {
        if (checkGeoLocationRequestUrl(requestUrl)) {
            setGeolocationSettings(webView)
        } else {
            setOnCloseWindow()
        }

        if (shouldEnableDomStorage(requestUrl)) {
            webView.settings.domStorageEnabled = true
            AppLogger.d("WebViewActivity setCustomWebViewSettings DOMストレージ_有効")
        }
    }

    //<editor-fold desc="位置情報取得用設定">
    @Keep
    private fun setGeolocationSettings(webView: WebView) {
        // The WebView asks here when a page requests location; the callback is answered at once
        // only when permissions are already held.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                if (checkLocationPermissions(origin, callback)) {
                    // invoke(origin, allow=true, retain=false): the grant is not kept, so each new
                    // prompt comes back through this check.
                    callback.invoke(origin, true, false)
                }
            }
        }
        webView.settings.setGeolocationEnabled(true)
    }
    //</editor-fold>

    private fun setOnCloseWindow() {
        webView.webChromeClient = WebChromeClient()
    }

    /**
     * Creates the client around the same WebView and returns that view so onCreate can apply
     * settings to it.
     */
    private fun setWebViewClient(): WebView {
        webViewClient = DefaultWebViewClient(webView, object : WebViewClient {

            override fun onPageFinished(view: WebView?, url: String?) {
                AppLogger.d("onPageFinished!!")

                // The checks below all run in turn; even after the certification branch calls
                // finish, the rest still run, and the progress layer and title are updated.
                if (url != null) {
                    /* 認定完了画面のURL受け渡し */
                    if (url.contains(getString(R.string.jp_bravovel_calbeza_certification_completed_url))) {
                        // Clearing this flag before finish means onPause, which checks it when
                        // finishing, skips the logout request on this path.
                        HomeComponent().saveShouldCheckAutoCharge(false)
                        finish()
                    }

                    /* AU_PAY通知先 */
                    if (url.contains(getString(R.string.jp_bravovel_calbeza_au_pay_notification_url_after_redirect))) {
                        val auid = CalbeZaInfoInquiryComponent().loadAliasAuid()
                        // The alias is written into element infoaliasid only when it is not blank.
                        if (!auid.isBlank()) {
                            val script = "javascript:document.getElementById('infoaliasid').innerHTML='$auid';"
                            webViewClient.loadJavaScript(script)
                        }
                    }

                    /* POSAチャージ番号入力画面のURL */
                    if (url.endsWith(POSA_INPUT_REDIRECT_URL_SUFFIX)) {
                        // POSA番号をセットする
                        posaCode?.takeUnless {
                            // takeUnless turns an invalid code into null, so only a valid code
                            // reaches the script that fills field cn1.
                            !ReadQrCodeCheckHelper.isValidPosaCode(it)
                        }?.also { code ->
                            val script = "javascript:document.getElementById('cn1').value='$code';"
                            webViewClient.loadJavaScript(script)
                        }
                    }

                    // [行動メッセージ]チュートリアルへ遷移する通知URLの場合デバイスで説明済みであることを保存
                    if (url.contains(getString(R.string.jp_bravovel_calbeza_charge_tutorial_url_after_redirect))) {
                        AppLogger.d("onPageFinished save charge tutorial state")
                        // A load that failed with an error does not mark the tutorial as shown.
                        if (!hasReceivedError) {
                            HomeComponent().saveIsShownChargeTutorial(true)
                        }
                    }
                }

                // Runs after every finished load, error pages included, so the progress layer
                // never stays up.
                goneProgressDialog()
                hasReceivedError = false

                // The title goes through setWebViewTitle, which ignores null.
                setWebViewTitle(view?.title)
            }

            // Any error shows the overlay, but only a failing tutorial URL raises
            // hasReceivedError.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                // [行動メッセージ]チュートリアルへ遷移する通知URLの場合フラグ上げる
                if (failingUrl.contains(getString(R.string.jp_bravovel_calbeza_charge_tutorial_url_after_redirect))) {
                    hasReceivedError = true
                }
                changeLayoutOnReceivedError()
            }

            /**
             * 遷移先URLに応じた処理を行う。
             * WebViewで表示させる場合はfalseを返す。
             */
            override fun onEvent(view: WebView?, requestUrl: String?): Boolean {
                // Rules below are checked in order and the first match wins, so moving a rule
                // changes which handler gets URLs that match more than one pattern.
                if (requestUrl == null) return false
                AppLogger.d("WebViewActivity onEvent $requestUrl")

                // tel:
                if (requestUrl.contains("tel:")) {
                    // Returns true even when calling is turned off, so a tel: URL is never loaded
                    // as a page.
                    if (CalbeZaInfoInquiryComponent().isEnableCallFunctionInWebView()) {
                        val intentWeb = Intent(Intent.ACTION_DIAL, Uri.parse(requestUrl))
                        startActivity(intentWeb)
                    }
                    return true
                }

                // クーポンURLの場合支払いコードをクリア
                clearQrCodeCacheIfNeeded(requestUrl)

                // au PAY アプリ起動
                if (requestUrl.contains(SchemeType.QR_PAY.schemeUrl)) {
                    // The pay scheme is intercepted only from a configured controlled-pay page;
                    // from any other page it falls through to the later rules.
                    if (isLinkForControlCpmPay(webView.url) || isLinkForControlCpmPayPhase2(webView.url)) {
                        if (HomeComponent().loadPayType() == CalbeZaFacade.CalbeZaType.TYPE_SELECT) {
                            HomeComponent().saveSelectedTab(CalbeZaFragment.PayCdType.PAY_CODE)
                        }
                        TransitionHelper.transitionTop(applicationContext)
                        return true
                    }
                }

                // newwindowパラメータ対応
                if (isExistNewWindowParams(requestUrl)) {
                    val replaceUrl = GetParameterHelper.deleteParam(requestUrl, QUERY_KEY_NEW_WINDOW)
                    if (replaceUrl != null) {
                        AppLogger.d("WebViewActivity onEvent replaceUrl_$replaceUrl")
                        startNewWebView(replaceUrl)
                        return true
                    }
                }

                // closeurl対応
                updateCloseUrlListIfNeeded(requestUrl)
                // The list is updated first, so a URL whose own closeurl entries match it finishes
                // at once.
                for (closeUrl in closeUrlList.orEmpty()) {
                    if (requestUrl.contains(closeUrl)) {
                        finish()
                        return true
                    }
                }

                // 外部ブラウザで開くURL
                if (BlackListHelper.isOpenByExternalBrowser(requestUrl)) {
                    // The URL is handed off by scheme and this activity finishes without loading
                    // it.
                    SchemeHelper.startActivityForScheme(this@WebViewActivity, requestUrl)
                    finish()
                    return true
                }


                // 位置情報取得機能
                if (isDestinationAppLocationUrl(requestUrl)) {
                    // Always reports the not-available address JSON to the page; no location is
                    // looked up here.
                    executeLocationCallback(LocationAddress().toJsonFromNotAvailable())
                    return true
                }

                // AfterPayCharge/auローソンスキーム時処理
                if (requestUrl.contains(SchemeType.LAWSON_CHARGE.schemeUrl)) {
                    // Both charge schemes open the same capture flow and differ only in the bank
                    // type passed.
                    ChargeTransHelper.moveSevenChargeCapture(this@WebViewActivity, ChargeBankType.LAWSON.type)
                    return true

                    // AfterPayCharge/7スキーム時処理
                } else if (requestUrl.contains(SchemeType.SEVEN_CHARGE.schemeUrl)) {
                    ChargeTransHelper.moveSevenChargeCapture(this@WebViewActivity, ChargeBankType.SEVEN.type)
                    return true

                    // POSAチャージ/POSA画面起動時処理
                } else if (requestUrl.contains(SchemeType.POSA_CHARGE.schemeUrl)) {
                    // Opens the POSA capture flow; the code later comes back through
                    // callWebViewForPosa.
                    ChargeTransHelper.movePosaCapture(this@WebViewActivity)
                    return true
                }

                // MPMサービス
                if (requestUrl.contains(SchemeType.PAYMENT_SERVICE_MINI.schemeUrl)) {
                    // Net-payment schemes skip this branch and go on to the later rules.
                    if (!SchemeHelper.isNetPaymentScheme(requestUrl)) {
                        if (SchemePaymentInfoCacheHelper.existsPaymentInfo()) {
                            // While cached info exists, new payment requests are swallowed until
                            // returnFromPaymentService clears it.
                            return true
                        }
                        // Info is cached before launch so returnFromPaymentService can read the
                        // callback type and URL.
                        SchemePaymentInfoCacheHelper.setPaymentInfo(requestUrl)
                        toPaymentService(requestUrl)
                        return true
                    }
                }

                // Loads the nested "url" parameter in this WebView; with no parameter it loads an
                // empty string.
                if (HomeComponent().shouldShowCoupon() && requestUrl.contains(SchemeType.PAY_COUPON2.schemeUrl)) {
                    webViewClient.load(GetParameterHelper.getParam(requestUrl, "url") ?: "")
                    return true
                }

                // TOP画面に遷移する場合
                if (requestUrl.contains(SchemeType.AU_PAY_TOP.schemeUrl)) {
                    TransitionHelper.transitionTop(applicationContext)
                    return true
                }

                // ログアウト画面を表示する場合
                if (requestUrl.contains(SchemeType.LOGOUT.schemeUrl)) {
                    // The dialog is shown only when createLogoutDialog returns one.
                    LogoutHelper.createLogoutDialog(this@WebViewActivity, true)?.show()
                    return true
                }

                // au PAY 以外のアプリ(例:au Wallet)に遷移する場合
                if (requestUrl.contains(SchemeType.AU_WALLET.schemeUrl) ||
                        requestUrl.contains(SchemeType.AU_WALLET2.schemeUrl)) {
                    // Asks the user before leaving for the other app; see
                    // getTransitionCalbeZaAppDialogBuilder.
                    showDialogCooperationPayApp(requestUrl)
                    return true
                }

                // [行動メッセージ]チュートリアル内URLの場合チャージトップ画面へ遷移
                if (requestUrl.contains(SchemeType.CHARGE_NOW.schemeUrl)) {
                    AppLogger.d("onEvent chargeTutorial charge_now")
                    val currentUrl = webView.url
                    // From a continue-charge page the top screen handles the charge; otherwise MPM
                    // reload is disabled, the pay code cleared and the charge screen opened.
                    if (currentUrl?.contains(getString(R.string.jp_bravovel_calbeza_continue_charge)) == true) {
                        TransitionHelper.transitionTopForContinueCharge(this@WebViewActivity)
                    } else {
                        HomeComponent().updateMpmReloadableStateIfNeeded(isMpmReloadable = false)
                        HomeComponent().clearPayCode()
                        startActivity(ChargeActivity.createIntent(applicationContext))
                        finish()
                    }
                    return true
                    // [行動メッセージ]チュートリアル内URLの場合前回表示状態をtrueにする
                } else if (requestUrl.contains(SchemeType.NO_CHARGE.schemeUrl)) {
                    AppLogger.d("onEvent chargeTutorial no_charge")
                    // Records that the charge prompt was shown this session before closing.
                    HomeComponent().saveIsDisplayedChargeOnSession(true)
                    finish()
                    return true
                } else if (requestUrl.contains(SchemeType.WEB_CLOSE.schemeUrl)) {
                    AppLogger.d("onEvent WEB_CLOSE")
                    finish()
                    return true
                }

                // URLs containing the http or https scheme return false so the WebView loads them
                // itself.
                if (requestUrl.contains(SchemeType.HTTP.schemeUrl) || requestUrl.contains(SchemeType.HTTPS.schemeUrl)) {
                    return false // Webviewで表示させる 【重要】
                }

                // 非該当の為、Webviewで表示させる。
                webViewClient.load(requestUrl)

                // Any other URL is loaded through webViewClient.load and reported as handled.
                return true
            }

            override fun onPageStarted(view: WebView?, requestUrl: String?, favicon: Bitmap?) {
                // A new load clears the error flag left from the previous page.
                hasReceivedError = false
                clearQrCodeCacheIfNeeded(requestUrl)
                // The external-browser check runs here too, so a URL reaching page start is still
                // handed off and the activity finished.
                if (BlackListHelper.isOpenByExternalBrowser(requestUrl ?: "")) {
                    SchemeHelper.startActivityForScheme(this@WebViewActivity, requestUrl)
                    finish()
                    return
                }
                // The progress layer shown here is hidden again in onPageFinished.
                visibleProgressDialog()
            }

        })
        return webView
    }

    /**
     * ページタイトルに応じてWebViewTitleに代入する
     */
    private fun setWebViewTitle(title: String?) {
        // A null title keeps the old one; titles containing http/https show the fixed title text
        // instead.
        title?.let {
            if (it.contains(SchemeType.HTTP.schemeUrl) || it.contains(SchemeType.HTTPS.schemeUrl)) {
                commonWebTitle.text = getString(R.string.jp_bravovel_calbeza_webview_title_text)
            } else {
                commonWebTitle.text = title
            }
        }
    }

    private fun shouldEnableDomStorage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // An empty config returns false; otherwise entries split on "$" are tested as substrings,
        // first match returning true.
        val dsList = CalbeZaInfoInquiryComponent().loadDomStorageEnable()
        if (dsList.isEmpty()) return false
        dsList.split("\$").forEach {
            if (url.contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * au PAY 以外のアプリとの連携をさせる
     */
    private fun showDialogCooperationPayApp(requestUrl: String) {
        val downloadUrl = getString(R.string.jp_bravovel_calbeza_redirect_download_url)
        // The builder's positive button tries the scheme and falls back to the download URL in a
        // new WebViewActivity.
        val transitionDialogBuilder = getTransitionCalbeZaAppDialogBuilder(this, requestUrl, downloadUrl)
        transitionDialogBuilder.create().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
            // getButton is called after show because the dialog's buttons exist only once it is
            // shown.
            getButton(DialogInterface.BUTTON_POSITIVE)?.isAllCaps = false
        }
    }

    private fun startNewWebView(url: String?) {
        AppLogger.d("startNewWebView")
        startActivity(getIntentForWebView(url))
    }

    /**
     * Registered in a property initializer, during construction, which the Activity Result API
     * needs before the activity is started.
     */
    private val startPaymentServiceForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                AppLogger.d("startPaymentServiceForResult " + "result_" + result)
                returnFromPaymentService(result)
            }

    /**
     * @param requestUrl 支払い処理が可能な加盟店URL
     */
    private fun toPaymentService(requestUrl: String?) {
        AppLogger.d("toPaymentSerViceUrl:$requestUrl")
        val intent = Intent(this@WebViewActivity, PaymentServiceActivity::class.java).apply {
            // The extra key is the scheme string itself, and the value is the full request URL.
            putExtra(SchemeType.PAYMENT_SERVICE_MINI.schemeUrl, requestUrl)
            putExtra("paymentServiceKey", paymentServiceModel)
        }
        startPaymentServiceForResult.launch(intent)
    }

    /**
     * クエリパラメータのクローズの先換えURLを処理する
     * @param requestUrl URLの文字列
     */
    private fun updateCloseUrlListIfNeeded(requestUrl: String?) {
        // No closeurl parameter leaves the list as it is; an empty value clears it; e.g.
        // "closeurl=a|b" gives ["a","b"].
        val urls = GetParameterHelper.getParam(requestUrl, QUERY_KEY_CLOSE_URL) ?: return
        if (urls.isEmpty()) {
            closeUrlList = null
            return
        }
        closeUrlList = urls.split("|")
    }

    private fun visibleProgressDialog() {
        progressLayout.visibility = View.VISIBLE
        progressLayout.isClickable = true
        progressLayout.isLongClickable = true
    }

    private var colorClickable = 0

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_bravovel_calbeza_activity_webview)

        AppLogger.d("WebViewActivity#onCreate")

        // Brand color read at creation into colorClickable.
        colorClickable = ResourcesCompat.getColor(resources, R.color.jp_bravovel_calbeza_au_brand, null)
        // With no data URI the activity finishes before any view or client is set up.
        val uri = intent.data ?: run {
            finish()
            return
        }

        // Extras are optional; without them requestType stays at its default and posaCode stays
        // null.
        intent.extras?.apply {
            requestType = getInt("REQUEST_TYPE", WEBVIEW_FLG_SHOW_PAGE)
            AppLogger.d("WebViewActivity requestType $requestType")
            posaCode = getString("POSA_CODE")
        }

        // The client must exist before the load below; settings use the launch URL to choose
        // geolocation and DOM storage.
        val webView = setWebViewClient()
        setCustomWebViewSettings(webView, uri.toString())
        setCommonWebToolBar()

        paymentServiceModel = PaymentServiceModel(
                CalbeZaInfoInquiryComponent().loadUserStatusCode(),
                CalbeZaInfoInquiryComponent().loadInAnnotation(),
                CalbeZaInfoInquiryComponent().loadOutAnnotation(),
                CalbeZaInfoInquiryComponent().loadPointRedemptionNote()
        )
        // closeurl on the launch URL is taken only when the URL is not a newwindow request.
        if (!isExistNewWindowParams(uri.toString())) {
            updateCloseUrlListIfNeeded(uri.toString())
        }
        AppLogger.d("WebViewActivity uri $uri")
        webViewClient.load(uri.toString())

        beforeReDirectUrl = uri.toString() // WebView初期ロード時に設定したURLを設定

        // オフライン時の処理
        if (!NetworkHelper.isConnected(applicationContext)) {
            changeLayoutOnReceivedError()
        }

        // System back goes to WebView history first, finishing only when there is none.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // WebView内の「戻る」ボタンが押されたとき
                execBrowserBack()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = webView
        // Turns off the DOM storage that setCustomWebViewSettings may have turned on.
        webView.settings.domStorageEnabled = false
        AppLogger.d("WebViewActivity onDestroy DOMストレージ_無効")
    }

    override fun onPause() {
        super.onPause()
        try {
            // WebView.onPause is called through reflection; any exception is logged and ignored.
            WebView::class.java.getMethod("onPause").invoke(webView)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        // When finishing with the auto-charge check flag set, logout is requested and the SDK
        // stopped.
        if (isFinishing && HomeComponent().loadShouldCheckAutoCharge()) {
            CalbeZaFacade.apply {
                sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_REQUEST_LOG_OUT)
                stopSDK()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1 matches checkLocationPermissions; any denied entry denies the origin,
            // otherwise it is granted without being kept.
            1 -> {
                if (grantResults.isNotEmpty() && geoPermissionCallback != null) {
                    if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                        geoPermissionCallback?.invoke(geoOrigin, false, false)
                    } else {
                        geoPermissionCallback?.invoke(geoOrigin, true, false)
                    }
                }
                // geoOrigin is reset even when grantResults is empty, so the next prompt for that
                // origin asks again.
                geoOrigin = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Mirrors onPause: WebView.onResume is called through reflection and failures are
            // logged.
            WebView::class.java.getMethod("onResume").invoke(webView)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    companion object {
        const val WEBVIEW_FLG_SHOW_PAGE = 0

        /** 閉じる対象URLを指定するクエリキー */
        const val QUERY_KEY_CLOSE_URL = "closeurl"

        /** WebViewで開かれるサイトから新しいWebViewで遷移するパラメータ */
        const val QUERY_KEY_NEW_WINDOW = "newwindow"

        /** 1以外は無効なので対応しない */
        const val QUERY_VALUE_NEW_WINDOW = "1"

        /**
         * With a null url the Intent has no data, and onCreate then finishes at once.
         */
        fun createNewWebViewIntent(context: Context, url: String?): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                if (url != null) {
                    data = Uri.parse(url)
                }
            }
        }

        /**
         * Compared with endsWith against each finished page URL.
         */
        private const val POSA_INPUT_REDIRECT_URL_SUFFIX = "awccard_set.html"

        /**
         * Carries the POSA code as the POSA_CODE extra read in onCreate.
         */
        private fun createIntentForPosa(context: Context, requestUrl: String?, posaCode: String?): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                if (requestUrl != null) {
                    data = Uri.parse(requestUrl)
                }
                if (posaCode != null) {
                    putExtra("POSA_CODE", posaCode)
                }
            }
        }

        fun callWebViewForPosa(activity: Activity, urlWebview: String?, posaCode: String?) {
            activity.startActivity(createIntentForPosa(activity, urlWebview, posaCode))
        }

        /**
         * Intent生成(au PAY)
         */
        fun createIntent(context: Context, url: String?): Intent {
            // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP clears activities
            // above an existing instance in the task.
            return Intent(context, WebViewActivity::class.java).apply {
                if (url != null) {
                    data = Uri.parse(url)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * QRスキーム遷移ダイアログビルダー取得
         */
        fun getTransitionCalbeZaAppDialogBuilder(
                activity: Activity,
                scheme: String,
                lp: String,
                onClickListener: DialogInterface.OnClickListener? = null
        ): AlertDialog.Builder {
            // A given listener handles both buttons; without one, positive tries the scheme and
            // negative just dismisses.
            return AlertDialog.Builder(activity).apply {
                setTitle(R.string.jp_bravovel_calbeza_wallet_dialog_title)
                setMessage(R.string.jp_bravovel_calbeza_wallet_dialog_message)
                if (onClickListener != null) {
                    setPositiveButton(R.string.jp_bravovel_calbeza_wallet_dialog_ok, onClickListener)
                } else {
                    setPositiveButton(R.string.jp_bravovel_calbeza_wallet_dialog_ok) { _, _ ->
                        if (SchemeHelper.startActivityForScheme(activity, scheme)) {
                            if (activity is WebViewActivity) {
                                activity.finish()
                            }
                        } else {
                            val uri = Uri.parse(lp)
                            val intent = Intent(activity, WebViewActivity::class.java).apply {
                                data = uri
                            }
                            activity.startActivity(intent)
                        }
                    }
                }
                setNegativeButton(R.string.jp_bravovel_calbeza_wallet_dialog_close, onClickListener)
            }
        }
    }
}
