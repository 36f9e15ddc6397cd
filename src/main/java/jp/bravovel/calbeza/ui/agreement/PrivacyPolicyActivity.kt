/*
 * Shows the privacy-policy agreement page in a WebView and runs the agreement flow from it.
 * onCreate builds the page URL, binds the view model, registers its LiveData observers, sets up
 * the toolbar and loads the page, with RESULT_CANCELED as the default result. When the page
 * navigates to the WEB_NEXT scheme, the activity either calls qrUseStart or, if QR start already
 * succeeded, goes straight to the agreement check. View-model results come back through the
 * observers, which set the result and finish. API failures reported on isNeedRefreshVtktEvent go
 * through RetryHelper, which either shows a logout dialog or reruns the failed call after a VTKT
 * refresh.
 */
package jp.bravovel.calbeza.ui.agreement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaActivityPrivacyPolicyBinding
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.ui.web.DefaultWebViewClient
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.ui.web.WebViewClient
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.invisible
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.GetParameterHelper
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.RetryHelper.APIType
import jp.bravovel.calbeza.util.helper.SchemeType
import jp.bravovel.calbeza.util.helper.UiEventHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyPolicyActivity : BaseActivity() {

    private val viewModel: PrivacyPolicyViewModel by viewModel()
    private lateinit var binding: JpBravovelCalbezaActivityPrivacyPolicyBinding
    /**
     * Assigned only at the end of onCreate, after the observers and WebView client are registered.
     * Those callbacks read it, so none of them may fire before onCreate finishes, or the lateinit
     * access throws.
     */
    private lateinit var context: Context
    /**
     * Null until setWebView runs. The error-retry click reloads the page through it.
     */
    private var client: DefaultWebViewClient? = null

    /**
     * PrivacyPolicyActivityの初回起動かどうかの判定フラグ
     */
    private var isLaunch = true
    /**
     * Built from the string resource through GetParameterHelper.getAgreementUrl. It is reused
     * unchanged when the user retries after a load error.
     */
    private lateinit var url: String

    /**
     * Returns the asset manager of this activity's Resources object.
     */
    override fun getAssets(): AssetManager = resources.assets
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val originUrl = getString(R.string.jp_bravovel_calbeza_privacy_policy_manager_url)
        url = GetParameterHelper.getAgreementUrl(originUrl)
        binding = DataBindingUtil.setContentView(this, R.layout.jp_bravovel_calbeza_activity_privacy_policy)
        binding.privacyPolicyViewModel = viewModel
        registerObserver()
        setPayToolBar()
        setWebView()
        context = this
        val resultIntent = Intent()
        // Closing by toolbar or back leaves this canceled result in place. Only the success paths
        // replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED, resultIntent)
    }

    /**
     * QR利用開始結果の監視
     */
    private fun registerQrStartStatus() {
        // On true, the success flag is saved so that a later WEB_NEXT event skips qrUseStart and
        // goes straight to the agreement check. On false, the screen finishes as canceled and
        // carries a "mode" extra.
        viewModel.qrStartResult.observe(this, "qrStartResult") { qrStartStatus ->
            AppLogger.d("result registerQrStartStatus $qrStartStatus")
            if (qrStartStatus) {
                AgreementComponent().saveIsSuccessQrUseStart(true)
                requestModAgreementIfNeeded()
            } else {
                val intent = Intent()
                intent.putExtra("mode", "1")
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    /**
     * 規約同意結果の監視
     */
    private fun registerModAgreementsStatus() {
        // Reacts to any emission and ignores the value; a completed agreement update always ends
        // with RESULT_OK.
        viewModel.modAgreementsResult.observe(this, "modAgreementsResult") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Loading処理
     */
    private fun registerLoadingEvent() {
        viewModel.loadingEvent.observe(this, "loadingEvent") { loadingEvent ->
            if (loadingEvent) {
                findViewById<ConstraintLayout>(R.id.progressLayout)?.visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.progressLayout)?.visibility = View.GONE
            }
        }
    }

    /**
     * ログアウト処理
     */
    private fun registerRequestLogoutEvent() {
        viewModel.isNeedForceLogoutEvent.observe(this, "isNeedForceLogoutEvent") {
            // Captured when the event arrives, not when the dialog is later dismissed.
            val needNotify = HomeComponent().shouldNotifyAgreedResult()
            // If createLogoutDialog returns null, no dialog is shown and no failure message is
            // sent.
            LogoutHelper.createLogoutDialog(context)?.apply {
                setOnDismissListener {
                    if (needNotify) {
                        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_FAILED_AGREE)
                    }
                }
                show()
            }
        }
    }

    /**
     * VTKT再発行要求
     */
    private fun registerIsNeedRefreshVtktEvent() {
        viewModel.isNeedRefreshVtktEvent.observe(this, "isNeedRefreshVtktEvent") { apiType ->
            apiType ?: return@observe
            onRetryRequested(apiType)
        }
    }

    /**
     * 規約同意情報に応じて規約同意を要求
     */
    private fun requestModAgreementIfNeeded() {
        val agreements = AgreementComponent().loadAgreementInfo()
        // Comparing with true treats both missing agreement info and a null resultsSuccess as
        // false. In that case modAgreements is not called: the next check date is saved and the
        // screen still finishes with RESULT_OK.
        if (true == agreements?.resultsSuccess) {
            viewModel.modAgreements()
        } else {
            AgreementComponent().saveNextAgreementCheckDate(false)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Webviewの設定
     */
    private fun setWebView() {
        AppLogger.d("setWebView()")

        client = DefaultWebViewClient(
            findViewById(R.id.agreementView),
            object : WebViewClient {
                // Tracks a single page load. It is reset in onPageStarted, set by onReceivedError
                // and read in onPageFinished to show or hide the error overlay.
                var isError = false
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    AppLogger.d("onPageStarted url=$url")
                    isError = false
                    findViewById<ConstraintLayout>(R.id.progressLayout)?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    AppLogger.d("onPageFinished url=$url")
                    setLayoutOnReceivedError(isError)
                    findViewById<ConstraintLayout>(R.id.progressLayout)?.visibility = View.GONE
                    view?.let { webViewDefaultClient ->
                        setWebViewTitle(webViewDefaultClient.title)
                    }
                }

                override fun onEvent(view: WebView?, url: String?): Boolean {
                    AppLogger.d("onEvent url= $url")
                    // Returning false for a null URL lets the WebView handle the navigation
                    // itself.
                    url ?: return false

                    if (url.contains(SchemeType.WEB_NEXT.schemeUrl)) {
                        if (AgreementComponent().loadIsSuccessQrUseStart()) {
                            requestModAgreementIfNeeded()
                        } else {
                            viewModel.qrUseStart()
                        }
                    } else {
                        // The first non-WEB_NEXT URL is loaded in place by returning false; this
                        // is the initial page. Every later one opens in WebViewActivity and
                        // returns true, which stops in-page navigation. For example, the policy
                        // page loads here, and a link tapped on it opens a separate screen.
                        if (isLaunch) {
                            isLaunch = false
                            return false
                        }
                        startActivity(
                            WebViewActivity.createIntent(
                                context, url
                            )
                        )
                    }
                    return true
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String,
                    url: String
                ) {
                    isError = true
                }
            }
        )
        client?.load(url)
    }

    /**
     * Despite the parameter name, true shows the error overlay and makes a tap on it reload the
     * page; false removes the overlay from the layout.
     */
    private fun setLayoutOnReceivedError(isVisible: Boolean) {
        findViewById<FrameLayout>(R.id.internet_error_webview_layout)?.apply {
            if (isVisible) {
                visible()
                isClickable = true
                setOnClickListener { onErrorRetryClick() }
            } else {
                gone()
            }
        }
    }

    private fun onErrorRetryClick() {
        // Ignores a second tap that comes too soon, so the page is not reloaded twice.
        if (UiEventHelper.isFastDoubleClick()) {
            return
        }
        // The overlay is only made invisible here. When the reload finishes, onPageFinished sets
        // it to visible or gone again based on isError.
        findViewById<FrameLayout>(R.id.internet_error_webview_layout).invisible()
        findViewById<WebView>(R.id.agreementView).visible()
        client?.load(url)
    }

    /**
     * ツールバーの設定
     */
    private fun setPayToolBar() {
        val toolBar = findViewById<PayToolBar>(R.id.toolbar)
        toolBar.setDisplayLeftItemEnabled(true) // 戻るボタン有効
        toolBar.setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        toolBar.setTitleText(getString(R.string.jp_bravovel_calbeza_global_apk_label))
        toolBar.setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        toolBar.setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                // Finishes with the result already set, which is RESULT_CANCELED unless a success
                // path has replaced it.
                finish()
            }
        })
    }

    private fun setWebViewTitle(title: String?) {
        title ?: return
        findViewById<PayToolBar>(R.id.toolbar)?.setTitleText(
            when {
                // A title containing an http or https scheme string, such as a raw URL, is
                // replaced with the fixed webview title string. Any other title is shown as it is.
                title.contains(SchemeType.HTTP.schemeUrl) || title.contains(SchemeType.HTTPS.schemeUrl) -> {
                    getString(R.string.jp_bravovel_calbeza_webview_title_text)
                }
                else -> {
                    title
                }
            }
        )
    }

    /**
     * 全Observeの登録
     */
    private fun registerObserver() {
        registerLoadingEvent()
        registerModAgreementsStatus()
        registerQrStartStatus()
        registerIsNeedRefreshVtktEvent()
        registerRequestLogoutEvent()
    }

    override fun onPause() {
        super.onPause()
        // Asks the view model to cancel its API calls every time the activity pauses. This also
        // happens when a link is opened in WebViewActivity on top of it.
        viewModel.cancelApi()
    }

    /**
     * VTKTリフレッシュ要求
     *
     * @param apiType 実行に失敗したAPI
     */
    private fun onRetryRequested(apiType: APIType) {
        // The retry state is updated first, so shouldLogout decides with this failure already
        // recorded.
        RetryHelper.updateRetryState(apiType)
        if (RetryHelper.shouldLogout(apiType)) {
            LogoutHelper.createLogoutDialog(context)?.show()
        } else {
            setRetryObject(apiType)
        }
    }

    /**
     * VTKTリフレッシュ実行時のハンドラ定義
     *
     * @param apiType 実行に失敗したAPI
     */
    private fun setRetryObject(apiType: APIType) {
        // The handler receives the refreshed token. An empty token shows the logout dialog.
        // Otherwise the common token logic runs and only QR_USE_START or MOD_AGREEMENTS is rerun;
        // other API types are dropped.
        RetryHelper.setRetryObject(object : CalbeZaFacade.RetryHandler {
            override fun exec(refreshedToken: String) {
                when (refreshedToken.isEmpty()) {
                    true -> {
                        LogoutHelper.createLogoutDialog(context)?.show()
                    }
                    else -> {
                        RetryHelper.commonLogicForRefreshedToken(
                            refreshedToken = refreshedToken, type = apiType)
                        when (apiType) {
                            APIType.QR_USE_START -> {
                                viewModel.qrUseStart()
                            }
                            APIType.MOD_AGREEMENTS -> {
                                viewModel.modAgreements()
                            }
                            else -> {
                                // DO NOTHING
                            }
                        }
                    }
                }
            }
        })

        // The handler is registered before reacquisition starts, so it is in place when the
        // refreshed token is delivered.
        LOLaHelper.reacquisitionOfVTKT(this@PrivacyPolicyActivity)
    }
}
