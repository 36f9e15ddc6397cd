/*
 * Hosts the charge screen: a WebView page whose URL comes from a string resource, with native code
 * handling the links and events the page raises. The WebView callbacks send each URL either to
 * setUserCondition, which pushes the user's status into the page as JSON through JavaScript, or to
 * OtherChargeViewModel.handleUrl. The view model replies through observable events, which this
 * activity turns into screen changes, transitions, logout dialogs or token-refresh retries. User
 * status lives in CalbeZaInfoInquiryComponent and is copied into the saved-state Bundle so it
 * survives process death. onCreate must build the web client before onResume, which either reuses
 * the loaded page or calls viewModel.start().
 */
package jp.bravovel.calbeza.ui.charge

import app.listeners.CalbeZaLongClickListener
import android.view.View
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.annotation.Keep

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.ChargeViewConditionsInfo
import jp.bravovel.calbeza.data.source.remote.api.enum_.ChargeBankType
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.PayToolBar
import jp.bravovel.calbeza.ui.web.DefaultWebViewClient
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.bravovel.calbeza.ui.web.WebViewClient
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.extension.getSerialize
import jp.bravovel.calbeza.util.extension.gone
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.extension.visible
import jp.bravovel.calbeza.util.helper.ChargeTransHelper
import jp.bravovel.calbeza.util.helper.GetParameterHelper
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.NetworkHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemeType

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargeActivity : BaseActivity() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the ChargeViewConditionsInfo snapshot
         * and onCreate reads it back.
         */
        const val CHARGE_VIEW_CONDITIONS_INFO = "chargeViewConditionsInfo"

        @JvmStatic
        fun alwaysConsumeLongClick(view: View): Boolean = true

        /**
         * NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP means that if an
         * instance already sits in the task, the activities above it are removed.
         */
        fun createIntent(context: Context): Intent = Intent(context, ChargeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * Resolved lazily through Koin on first access. All observers in registerObserver subscribe to
     * its events.
     */
    private val viewModel by viewModel<OtherChargeViewModel>()
    /**
     * lateinit, assigned in setWebViewClient during onCreate. setUserCondition, displayChargeView
     * and onDestroy all depend on it.
     */
    private lateinit var chargeWebViewClient: DefaultWebViewClient
    /**
     * Reused for every setUserCondition call. It is refreshed from stored data each time rather
     * than rebuilt.
     */
    private var viewInfo = ChargeViewConditionsInfo()

    /**
     * Holds the nested URL pulled from the last page event. The retry handler in setRetryObject
     * reads it later to reopen the smart loan or card link once the token is refreshed.
     */
    var targetUrl: String? = null

    @Keep
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d("onCreate()")

        // Non-null only when the system recreates the activity with a Bundle. On a first launch
        // the restore block below is skipped.
        val info: ChargeViewConditionsInfo? =
            savedInstanceState?.run {
                AppLogger.d("onCreate savedInstanceState is not null")
                getSerialize(CHARGE_VIEW_CONDITIONS_INFO, ChargeViewConditionsInfo::class.java)
            }

        info?.run {
            AppLogger.d(
                "saveCreditCardContractStatus $creditCardContractStatus " +
                    "saveBookBalance $jibunBankBalance " +
                    "saveJbankStatus $jibunBankStatus " +
                    "saveDisplayCashBalance $payoutableBalance " +
                    "saveConvertedYenAmount $pointBalance " +
                    "savePontaLink $pontaLink " +
                    "saveChargeUserType ${info.userType}"
            )
            // Writes the snapshot from onSaveInstanceState back into CalbeZaInfoInquiryComponent
            // before any view reads it. After process death this rebuilds what setUserCondition
            // sends to the page. Keep these fields in step with onSaveInstanceState.
            CalbeZaInfoInquiryComponent().saveCreditCardContractStatus(creditCardContractStatus)
            CalbeZaInfoInquiryComponent().saveBookBalance(jibunBankBalance)
            CalbeZaInfoInquiryComponent().saveJbankStatus(jibunBankStatus)
            CalbeZaInfoInquiryComponent().saveDisplayCashBalance(payoutableBalance)
            CalbeZaInfoInquiryComponent().saveConvertedYenAmount(pointBalance)
            CalbeZaInfoInquiryComponent().savePontaLink(pontaLink)
            CalbeZaInfoInquiryComponent().saveChargeUserType(info.userType)
        }

        // Layout and views must exist before the toolbar, the observers and the web client look up
        // their views by id.
        setContentView(R.layout.jp_bravovel_calbeza_activity_charge)
        setPayToolBar()
        registerObserver()
        // Must run before onResume, because both onResume paths end up using chargeWebViewClient.
        setWebViewClient()
        HomeComponent().clearPayCode()

        // Back closes the screen outright and does not navigate back through WebView history.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppLogger.d("onBackPressed()")
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("onDestroy()")
        // runCatching swallows any exception from destroy, including an access to
        // chargeWebViewClient before it was assigned.
        runCatching { chargeWebViewClient.destroy(this) }
    }

    override fun onPause() {
        super.onPause()
        AppLogger.d("onPause()")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d("onResume()")

        // originalUrl is non-empty once the page has loaded, for example when returning from
        // another screen. In that case only the user status is re-sent and the page is not
        // reloaded. Otherwise loading goes through viewModel.start(), whose events reach the
        // observers registered in onCreate.
        if (findViewById<WebView>(R.id.chargeView).originalUrl.isNotNullOrEmpty()) {
            setUserCondition()
        } else {
            viewModel.start()
        }

        // Set on every resume, not just the first.
        HomeComponent().saveIsDisplayedChargeOnSession(true)
    }

    /**
     * Copies the same seven values that onCreate restores. The field names here and there must
     * stay paired.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.d("onSaveInstanceState()")
        outState.putSerializable(
            CHARGE_VIEW_CONDITIONS_INFO,
            ChargeViewConditionsInfo(
                creditCardContractStatus = CalbeZaInfoInquiryComponent().loadCreditCardContractStatus(),
                jibunBankBalance = CalbeZaInfoInquiryComponent().loadBookBalance(),
                jibunBankStatus = CalbeZaInfoInquiryComponent().loadJbankStatus(),
                payoutableBalance = CalbeZaInfoInquiryComponent().loadDisplayCashBalance(),
                pointBalance = CalbeZaInfoInquiryComponent().loadConvertedYenAmount(),
                pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink(),
                userType = CalbeZaInfoInquiryComponent().loadChargeUserType()
            )
        )
    }

    /**
     * Only loads the page. The connectivity check happens in startLoadingUrl, and the retry tap in
     * the error-event observer calls this with no check.
     */
    private fun displayChargeView() {
        AppLogger.d("displayChargeView()")

        val browseUrl = getString(R.string.jp_bravovel_calbeza_other_charge)
        AppLogger.d("browseUrl = $browseUrl")
        chargeWebViewClient.load(browseUrl)
    }

    private fun setWebViewClient() {
        AppLogger.d("setWebViewClient()")
        // Wraps the chargeView WebView. The anonymous callbacks below are how page errors and
        // custom-scheme URLs come back to this activity.
        chargeWebViewClient = DefaultWebViewClient(findViewById(R.id.chargeView), object : WebViewClient {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String,
                url: String,
            ) {
                // Any load error shows the tap-to-retry overlay from onChangeDisplayError.
                onChangeDisplayError()
            }

            // The Boolean tells the client whether the URL was handled here. A null URL returns
            // false.
            override fun onEvent(view: WebView?, url: String?): Boolean {
                url ?: return false
                // Matched by substring, so the scheme may appear anywhere in the URL. The page
                // uses it to ask for the user status, and true stops any further handling.
                if (url.contains(SchemeType.SET_USER_CONDITION.schemeUrl)) {
                    setUserCondition()
                    return true
                }

                // Stored even when null, which overwrites any earlier value the retry handler
                // would use.
                targetUrl = GetParameterHelper.scrapeNestUrl(url)

                AppLogger.d("ChargeActivity onEvent url = $url targetUrl=$targetUrl")

                // If a nested URL exists, the view model decides and its result is returned.
                // Otherwise the URL is reported as not handled.
                targetUrl?.run { return viewModel.handleUrl(url, this) }

                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                AppLogger.d("onPageFinished url=$url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLogger.d("onPageStarted url=$url")
            }
        })
    }

    /**
     * Clickability is turned off along with visibility so the hidden overlay no longer consumes
     * touches. onChangeDisplayError turns it back on when it shows the overlay again.
     */
    private fun goneProgressDialog() {
        AppLogger.d("goneProgressDialog()")
        findViewById<ConstraintLayout>(R.id.progressLayout).gone()
        findViewById<ConstraintLayout>(R.id.progressLayout).isClickable = false
        findViewById<ConstraintLayout>(R.id.progressLayout).isLongClickable = false
    }

    private fun setScreenControl() {
        AppLogger.d("setScreenControl()")
        val webView = findViewById<WebView>(R.id.chargeView)

        // settings is accessed null-safely. Zoom is fully disabled, including pinch, built-in
        // controls and on-screen buttons.
        webView.settings?.apply {
            builtInZoomControls = false
            displayZoomControls = false
            setSupportZoom(false)
        }

        webView.isLongClickable = true
        // Consume long clicks so the WebView shows no context menu
        webView.setOnLongClickListener(CalbeZaLongClickListener(0))
    }

    /**
     * Left item enabled, centred title text, and a close icon on the right that finishes the
     * activity the same way Back does.
     */
    private fun setPayToolBar() {
        AppLogger.d("setPayToolBar()")
        findViewById<PayToolBar>(R.id.toolbar).setDisplayLeftItemEnabled(true)
        findViewById<PayToolBar>(R.id.toolbar).setCenterItem(PayToolBar.CenterItemType.TITLE_TEXT)
        findViewById<PayToolBar>(R.id.toolbar).setTitleText(getString(R.string.jp_bravovel_calbeza_charge_action_bar_title))
        findViewById<PayToolBar>(R.id.toolbar).setRightIcon(PayToolBar.RightItemType.CLOSE_ICON)
        findViewById<PayToolBar>(R.id.toolbar).setOnCloseIconClickListener(object : PayToolBar.OnCloseIconClickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    /**
     * Used for WebView load errors and when there is no network. A tap hides the overlay, shows a
     * clickable progress layer and restarts through viewModel.start() instead of reloading the
     * page directly.
     */
    private fun onChangeDisplayError() {
        AppLogger.d("onChangeDisplayError()")
        findViewById<FrameLayout>(R.id.internet_error_webview_layout).visible()
        findViewById<FrameLayout>(R.id.internet_error_webview_layout).setOnClickListener {
            findViewById<FrameLayout>(R.id.internet_error_webview_layout).gone()
            findViewById<ConstraintLayout>(R.id.progressLayout).visible()
            findViewById<ConstraintLayout>(R.id.progressLayout).isClickable = true
            findViewById<ConstraintLayout>(R.id.progressLayout).isLongClickable = true
            viewModel.start()
        }
    }

    /**
     * Checks connectivity first. Offline, only the error overlay is shown and the page is not
     * requested.
     */
    private fun startLoadingUrl() {
        if (!NetworkHelper.isConnected(applicationContext)) {
            onChangeDisplayError()
            return
        }
        // Loads first, then applies zoom and long-click settings to the same WebView.
        displayChargeView()
        setScreenControl()
    }

    /**
     * Public, and reached from onResume and from the page's set-user-condition scheme. It hides
     * the progress layer, refreshes viewInfo, then calls the page's setUserCondition function with
     * the JSON as a literal argument.
     */
    fun setUserCondition() {
        AppLogger.d("setUserCondition()")
        goneProgressDialog()

        viewInfo.setParameterFromCalbeZaInfo()

        // If toJson returns null, the page receives setUserCondition(-1) instead of an object.
        val viewJson: String = viewInfo.toJson() ?: "-1"

        AppLogger.d("view_json=$viewJson")

        chargeWebViewClient.loadJavaScript("javascript:setUserCondition($viewJson);")
    }

    private fun registerLoadingEvent() {
        AppLogger.d("registerLoadingEvent()")
        // Each observer is bound to this activity as owner and carries a tag naming its event.
        viewModel.startLoadingUrlEvent.observe(
            owner = this,
            tag = "startLoadingUrlEvent",
            observer = {
                startLoadingUrl()
            }
        )
    }

    private fun registerOnClickSmartLoanEvent() {
        AppLogger.d("registerOnClickSmartLoanEvent()")
        // Smart loan, card and other clicks pass the event value back to the view model, which
        // decides how to open the link.
        viewModel.onClickSmartLoanEvent.observe(
            owner = this,
            tag = "onClickSmartLoanEvent",
            observer = {
                viewModel.openSmartLoanLink(it)
            }
        )
    }

    private fun registerOnClickCalbeZaCardEvent() {
        AppLogger.d("registerOnClickCalbeZaCardEvent()")
        viewModel.onClickCalbeZaCardEvent.observe(
            owner = this,
            tag = "onClickCalbeZaCardEvent",
            observer = {
                viewModel.openCalbeZaCardLink(it)
            }
        )
    }

    private fun registerOnClickLawsonBankEvent() {
        AppLogger.d("registerOnClickLawsonBankEvent()")
        // Both ATM handlers call the same transition and differ only in the ChargeBankType passed
        // with the event value.
        viewModel.onClickLawsonBankEvent.observe(
            owner = this,
            tag = "onClickLawsonBankEvent",
            observer = {
                ChargeTransHelper.transitionAtmCharge(this@ChargeActivity, ChargeBankType.LAWSON.type, it)
            }
        )
    }

    private fun registerOnClickSevenBankEvent() {
        AppLogger.d("registerOnClickSevenBankEvent()")
        viewModel.onClickSevenBankEvent.observe(
            owner = this,
            tag = "onClickSevenBankEvent",
            observer = {
                ChargeTransHelper.transitionAtmCharge(this@ChargeActivity, ChargeBankType.SEVEN.type, it)
            }
        )
    }

    private fun registerOnClickPosaCardEvent() {
        AppLogger.d("registerOnClickPosaCardEvent()")
        // Ignores the event value and always opens the card capture flow.
        viewModel.onClickPosaCardEvent.observe(
            owner = this,
            tag = "onClickPosaCardEvent",
            observer = {
                ChargeTransHelper.movePosaCapture(this@ChargeActivity)
            }
        )
    }

    private fun registerOnClickOtherEvent() {
        AppLogger.d("registerOnClickOtherEvent()")
        viewModel.onClickOtherEvent.observe(
            owner = this,
            tag = "onClickOtherEvent",
            observer = {
                viewModel.openOtherLink(it)
            }
        )
    }

    private fun registerTransitionBrowserLinkEvent() {
        AppLogger.d("registerTransitionBrowserLinkEvent()")
        // Hands the URL to any app that handles ACTION_VIEW for it, outside this activity.
        viewModel.transitionBrowserLinkEvent.observe(
            owner = this,
            tag = "transitionBrowserLinkEvent",
            observer = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        )
    }

    private fun registerStartWebViewActivityEvent() {
        AppLogger.d("registerStartWebViewActivityEvent()")
        // Opens the event value in this app's WebViewActivity instead of an external app.
        viewModel.startWebViewActivityEvent.observe(
            owner = this,
            tag = "startWebViewActivityEvent",
            observer = {
                startActivity(applicationContext?.let { context -> WebViewActivity.createIntent(context, it) })
            }
        )
    }

    private fun registerSetProgressIndicatorEvent() {
        AppLogger.d("registerSetProgressIndicatorEvent()")
        // The Boolean event value controls visibility directly. Clickability is left unchanged.
        viewModel.setProgressIndicatorEvent.observe(
            owner = this,
            tag = "setProgressIndicatorEvent",
            observer = {
                findViewById<ConstraintLayout>(R.id.progressLayout)?.visible(it)
            }
        )
    }

    private fun registerSetLayoutOnReceivedErrorEvent() {
        AppLogger.d("registerSetLayoutOnReceivedErrorEvent()")
        // Unlike onChangeDisplayError, this also hides the WebView. A tap on the overlay restores
        // the WebView and reloads the page directly, without a network check or viewModel.start().
        viewModel.setLayoutOnReceivedErrorEvent.observe(
            owner = this,
            tag = "setLayoutOnReceivedErrorEvent",
            observer = {
                AppLogger.d("ChargeActivity - ERROR")
                val internetErrorWebViewDialog = findViewById<FrameLayout>(R.id.internet_error_webview_layout) ?: return@observe
                goneProgressDialog()
                internetErrorWebViewDialog.visible()
                findViewById<WebView>(R.id.chargeView).gone()

                internetErrorWebViewDialog.isClickable = true
                internetErrorWebViewDialog.setOnClickListener { view ->
                    view.gone()
                    findViewById<WebView>(R.id.chargeView).visible()
                    displayChargeView()
                    setScreenControl()
                }
            }
        )
    }

    private fun registerForceLogoutEvent() {
        viewModel.isNeedForceLogoutEvent.observe(
            owner = this,
            tag = "isNeedForceLogoutEvent",
            observer = {
                AppLogger.d("isNeedForceLogoutEvent $it")
                when (it) {
                    // Only true shows the dialog, and only if createLogoutDialog returns one. When
                    // the dialog is dismissed, the reloadable flag is saved.
                    true -> LogoutHelper.createLogoutDialog(this)?.run {
                        setOnDismissListener {
                            HomeComponent().saveIsReloadable(true)
                        }
                        show()
                    }

                    else -> Unit
                }
            }
        )
    }

    private fun registerIsNeedRefreshVtktEvent() {
        viewModel.isNeedRefreshVtktEvent.observe(
            owner = this,
            tag = "isNeedRefreshVtktEvent",
            observer = {
                AppLogger.d("isNeedRefreshVtktEvent $it")
                it?.run {
                    // Retry state is updated before the logout check, so each event counts toward
                    // shouldLogout. Once that returns true, a logout dialog is shown and no retry
                    // is registered.
                    RetryHelper.updateRetryState(this)

                    if (RetryHelper.shouldLogout(this)) {
                        LogoutHelper.createLogoutDialog(this@ChargeActivity)?.show()
                        return@observe
                    }

                    setRetryObject(this)
                }
            }
        )
    }

    /**
     * Registers a handler for when the token comes back, then starts reacquisition. The handler
     * has to be in place before the request is made.
     */
    private fun setRetryObject(apiType: RetryHelper.APIType) {
        RetryHelper.setRetryObject(object : CalbeZaFacade.RetryHandler {
            override fun exec(refreshedToken: String) {
                // An empty refreshed token counts as failure. The handler shows the logout dialog
                // and stops.
                when (refreshedToken.isEmpty()) {
                    true -> {
                        LogoutHelper.createLogoutDialog(this@ChargeActivity)?.show()
                        return
                    }
                    false -> Unit
                }

                RetryHelper.commonLogicForRefreshedToken(refreshedToken, apiType)

                // Only SMART_LOAN and TOP reopen a link, using targetUrl saved by onEvent. If
                // targetUrl is null or the type is any other value, the handler does nothing more.
                when (apiType) {
                    RetryHelper.APIType.SMART_LOAN -> targetUrl?.run { viewModel.openSmartLoanLink(this) }
                    RetryHelper.APIType.TOP -> targetUrl?.run { viewModel.openCalbeZaCardLink(this) }
                    else -> Unit
                }
            }
        })

        LOLaHelper.reacquisitionOfVTKT(this)
    }

    /**
     * Called once from onCreate, so all thirteen observers are in place before the first onResume.
     */
    private fun registerObserver() {
        registerSetProgressIndicatorEvent()
        registerLoadingEvent()
        registerOnClickSmartLoanEvent()
        registerOnClickCalbeZaCardEvent()
        registerOnClickLawsonBankEvent()
        registerOnClickSevenBankEvent()
        registerOnClickPosaCardEvent()
        registerOnClickOtherEvent()
        registerTransitionBrowserLinkEvent()
        registerStartWebViewActivityEvent()
        registerSetLayoutOnReceivedErrorEvent()
        registerForceLogoutEvent()
        registerIsNeedRefreshVtktEvent()
    }
}
