/*
 * A ViewModel for a charge screen that turns taps on scheme URLs into one-shot LiveEvent signals
 * and builds the final web view URL for card, smart loan and other links. The card and smart loan
 * flows are guarded by a token check, then make a repository inquiry on the IO dispatcher and
 * validate its magiItem. They persist statuses where needed and then emit targetUrl with redirect
 * parameters taken from stored values. The flows share the RetryHelper retry state, which each
 * completed path resets, and the progress event, which is raised with true when work starts and
 * with false once a URL is emitted.
 */
package jp.bravovel.calbeza.ui.charge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.annotation.Keep

import logging.AppLogger

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.model.RedirectInfo
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.data.repository.SmartLoanInquiryRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.response.SmartLoanContractStatusCode
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.ConcealmentComponent
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.util.extension.requestParameterToString
import jp.bravovel.calbeza.util.extension.getValueOfCreditCardContractStatus
import jp.bravovel.calbeza.util.extension.getValueOfCreditCardStatus
import jp.bravovel.calbeza.util.extension.getValueOfJbankStatus
import jp.bravovel.calbeza.util.extension.getValueOfPontaLink
import jp.bravovel.calbeza.util.extension.isPositiveNumber
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The two repositories serve only openCalbeZaCardLink and openSmartLoanLink. Apart from
 * handleUrl's Boolean, every result goes out through the LiveEvent fields below instead of return
 * values.
 */
class OtherChargeViewModel constructor(
    private val calbeZaInfoInquiryRepository: CalbeZaInfoInquiryRepository,
    private val smartLoanInfoRepository: SmartLoanInquiryRepository
) : ViewModel() {

    var setProgressIndicatorEvent = LiveEvent<Boolean>()
    /**
     * Six onClick events, plus transitionBrowserLinkEvent, are raised only by handleUrl. Each
     * carries the targetUrl given to handleUrl, except onClickPosaCardEvent, which carries true.
     */
    val onClickSmartLoanEvent = LiveEvent<String>()
    val onClickCalbeZaCardEvent = LiveEvent<String>()
    val onClickLawsonBankEvent = LiveEvent<String>()
    val onClickSevenBankEvent = LiveEvent<String>()
    val onClickPosaCardEvent = LiveEvent<Boolean>()
    val onClickOtherEvent = LiveEvent<String>()
    val transitionBrowserLinkEvent = LiveEvent<String>()
    val setLayoutOnReceivedErrorEvent = LiveEvent<Boolean>()
    /**
     * Receives the final URL, with redirect parameters applied, from every path in the open*
     * methods that reaches a web view.
     */
    val startWebViewActivityEvent = LiveEvent<String>()
    val startLoadingUrlEvent = LiveEvent<Boolean>()
    /**
     * Names the API to retry after the token refresh: TOP from the card flow and SMART_LOAN from
     * the smart loan flow.
     */
    val isNeedRefreshVtktEvent = LiveEvent<RetryHelper.APIType>()
    /**
     * Raised by the early token checks, by the magi error listener's onForceLogout, and when
     * ApiHelper judges the failure message to require logout.
     */
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()

    /**
     * Builds from stored user type, jbank status and ponta link, with no credit card fields. The
     * smart loan flow passes null for the status on HTTP failure and on a thrown request, and
     * passes the mapped contract code on success.
     */
    private fun createRedirectInfoForSmartLoan(smartLoanContractStatus: SmartLoanContractStatusCode?): RedirectInfo {
        return RedirectInfo(
            userType = CalbeZaInfoInquiryComponent().loadChargeUserType(),
            jibunBank = CalbeZaInfoInquiryComponent().loadJbankStatus().getValueOfJbankStatus(),
            pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink().toString()
                .getValueOfPontaLink(),
            smartLoanContractStatusCode = smartLoanContractStatus
        )
    }

    private fun onLoad() {
        AppLogger.d("onLoad()")
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                setProgressIndicatorEvent.call(true)
            }
        }
        // Emitting this event only tells the observer to load; no URL is loaded here.
        startLoadingUrl()
    }

    /**
     * A status is saved only when it passes isPositiveNumber; otherwise the previously stored
     * value is kept. For example, "3" is stored as 3, and null writes nothing.
     */
    private fun saveChargeCreditItem(creditItem: CalbeZaInfoInquiryModel.CreditItem) {
        if (creditItem.creditCardStatus?.isPositiveNumber() == true) {
            CalbeZaInfoInquiryComponent().saveCreditCardStatus(creditItem.creditCardStatus.toInt())
        }
    }

    /**
     * Unlike the credit item, this always writes a value, using -1 when the status is missing or
     * fails isPositiveNumber. For example, "2" is stored as 2 and null is stored as -1.
     */
    private fun saveChargeUserItem(userItem: CalbeZaInfoInquiryModel.UserItem) {
        CalbeZaInfoInquiryComponent().saveCreditCardContractStatus(
            if (userItem.creditCardContractStatus?.isPositiveNumber() == true) userItem.creditCardContractStatus.toInt() else -1
        )
    }

    private fun startLoadingUrl() {
        AppLogger.d("startLoadingUrl()")
        startLoadingUrlEvent.call(true)

    }

    private fun startWebView(targetUrl: String) {
        startWebViewActivityEvent.call(targetUrl)
    }

    /**
     * Applies the redirect parameters to targetUrl, emits the result, then hides the progress
     * indicator.
     */
    private fun transitionSmartLoanWebView(redirectInfo: RedirectInfo, targetUrl: String) {
        val url = redirectInfo.setRedirectParameter(targetUrl)
        startWebViewActivityEvent.call((url))
        setProgressIndicatorEvent.call(false)
    }

    // Routes a tapped scheme URL to its event; returns whether it was handled.
    fun handleUrl(url: String?, targetUrl: String): Boolean {
        // A null url is never handled. Otherwise the branches are tested in order and the first
        // scheme contained in url wins, so a url containing both the smart loan and browser
        // schemes raises only onClickSmartLoanEvent. A url matching none of the seven schemes
        // returns false.
        return if (url != null) {
            AppLogger.d("handleUrl()")
            when {
                url.contains(SchemeType.SMART_LOAN.schemeUrl) -> {
                    onClickSmartLoanEvent.call(targetUrl)
                    true
                }

                url.contains(SchemeType.AU_PAY_CARD.schemeUrl) -> {
                    onClickCalbeZaCardEvent.call(targetUrl)
                    true
                }

                url.contains(SchemeType.LAWSON_BANK.schemeUrl) -> {
                    onClickLawsonBankEvent.call(targetUrl)
                    true
                }

                url.contains(SchemeType.SEVEN_BANK.schemeUrl) -> {
                    onClickSevenBankEvent.call(targetUrl)
                    true
                }

                // POSA is the one branch that does not forward targetUrl.
                url.contains(SchemeType.POSA.schemeUrl) -> {
                    onClickPosaCardEvent.call(true)
                    true
                }

                url.contains(SchemeType.WEB_VIEW.schemeUrl) -> {
                    onClickOtherEvent.call(targetUrl)
                    true
                }

                url.contains(SchemeType.BROWSER.schemeUrl) -> {
                    transitionBrowserLinkEvent.call(targetUrl)
                    true
                }

                else -> false
            }
        } else false
    }

    /**
     * Requests only user and credit data, saves the returned statuses, and opens targetUrl with
     * redirect parameters. An HTTP failure or a thrown request falls back to a redirect without
     * credit statuses, unless the failure calls for logout.
     */
    @Keep
    fun openCalbeZaCardLink(targetUrl: String) {
        AppLogger.d("openCalbeZaCardLink()")
        // The check runs before any coroutine starts, so on an invalid token no request is made
        // and no progress indicator is shown.
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return
        }
        viewModelScope.launch {
            // runCatching turns any exception inside the block into the onFailure path. This
            // includes the NullPointerException raised by the !! on a null inquiry result.
            runCatching {
                setProgressIndicatorEvent.call(true)
                withContext(Dispatchers.IO) {
                    // Only the user and credit inquiries are enabled; toyotaId and the coupon flag
                    // are sent as null.
                    return@withContext calbeZaInfoInquiryRepository.calbeZaInfoInquiry(
                        true, CalbeZaInfoInquiryRequest(
                            getUserFlg = true.requestParameterToString(),
                            getCampaignFlg = false.requestParameterToString(),
                            getStaticFlg = false.requestParameterToString(),
                            getAppControlFlg = false.requestParameterToString(),
                            getQrCodeFlg = false.requestParameterToString(),
                            secHash = ConcealmentComponent.getConcealment(),
                            getPointFlg = false.requestParameterToString(),
                            getCreditFlg = true.requestParameterToString(),
                            getJbankFlg = false.requestParameterToString(),
                            toyotaId = null,
                            getPaySdkLogicalCouponFlg = null,
                            getGachaBannerFlg = false.requestParameterToString()
                        )
                    )!!
                }
            }.onSuccess { calbeZaInfoInquiry ->
                AppLogger.d("onSuccess $calbeZaInfoInquiry")

                // A null magiItem skips both checks and goes straight to saving and the full
                // redirect.
                calbeZaInfoInquiry.magiItem?.let { magiItem ->
                    if (!magiItem.isHttpResponseSuccess) {
                        // This fallback omits both credit statuses but still opens the web view
                        // and resets the retry state.
                        val redirectInfo = RedirectInfo(
                            userType = CalbeZaInfoInquiryComponent().loadChargeUserType(),
                            jibunBank = CalbeZaInfoInquiryComponent().loadJbankStatus().getValueOfJbankStatus(),
                            pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink().toString()
                                .getValueOfPontaLink()
                        ).setRedirectParameter(targetUrl)
                        startWebView(redirectInfo)
                        setProgressIndicatorEvent.call(false)
                        RetryHelper.resetRetry()
                        return@launch
                    }

                    // A false result means the listener has already raised logout or refresh. The
                    // coroutine then ends without opening a web view or emitting a false progress
                    // event.
                    if (!MagiHelper.validateErrorFromMagiItemResponse(
                            magiItem,
                            object : MagiHelper.OnMagiErrorListener {
                                override fun onForceLogout() {
                                    isNeedForceLogoutEvent.call(true)
                                }

                                override fun onRefreshToken() {
                                    isNeedRefreshVtktEvent.call(RetryHelper.APIType.TOP)
                                }
                            })
                    ) return@launch
                }
                RetryHelper.resetRetry()
                // Both saves must run before the RedirectInfo below, because that RedirectInfo
                // reads the credit statuses back from CalbeZaInfoInquiryComponent rather than from
                // the response.
                calbeZaInfoInquiry.userItem?.let { saveChargeUserItem(it) }

                calbeZaInfoInquiry.creditItem?.let { saveChargeCreditItem(it) }

                // Only this path includes the credit card and contract statuses, read from what
                // the two saves above just stored.
                val redirectInfo = RedirectInfo(
                    userType = CalbeZaInfoInquiryComponent().loadChargeUserType(),
                    creditCardStatus = CalbeZaInfoInquiryComponent().loadCreditCardStatus().getValueOfCreditCardStatus(),
                    creditCardContractStatus = CalbeZaInfoInquiryComponent().loadCreditCardContractStatus().getValueOfCreditCardContractStatus(),
                    jibunBank = CalbeZaInfoInquiryComponent().loadJbankStatus().getValueOfJbankStatus(),
                    pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink().toString()
                        .getValueOfPontaLink()
                ).setRedirectParameter(targetUrl)
                startWebView(redirectInfo)
                setProgressIndicatorEvent.call(false)
            }.onFailure {
                AppLogger.d("onFailure $it")
                // Logout is decided from the exception's localizedMessage text alone. Any other
                // failure takes the same fallback as an HTTP failure.
                if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                    isNeedForceLogoutEvent.call(true)
                } else {
                    val redirectInfo = RedirectInfo(
                        userType = CalbeZaInfoInquiryComponent().loadChargeUserType(),
                        jibunBank = CalbeZaInfoInquiryComponent().loadJbankStatus().getValueOfJbankStatus(),
                        pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink().toString()
                            .getValueOfPontaLink()
                    ).setRedirectParameter(targetUrl)
                    startWebView(redirectInfo)
                    setProgressIndicatorEvent.call(false)
                    RetryHelper.resetRetry()
                }
            }
        }
    }

    /**
     * Makes no request and builds the URL from stored values only. The credit statuses therefore
     * reflect whatever the card flow, or anything else, saved last, or the stored defaults.
     */
    fun openOtherLink(targetUrl: String) {
        AppLogger.d("openOtherLink()")
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.Main) {
                    setProgressIndicatorEvent.call(true)
                    val redirectInfo = RedirectInfo(
                        userType = CalbeZaInfoInquiryComponent().loadChargeUserType(),
                        creditCardStatus = CalbeZaInfoInquiryComponent().loadCreditCardStatus().getValueOfCreditCardStatus(),
                        creditCardContractStatus = CalbeZaInfoInquiryComponent().loadCreditCardContractStatus().getValueOfCreditCardContractStatus(),
                        jibunBank = CalbeZaInfoInquiryComponent().loadJbankStatus().getValueOfJbankStatus(),
                        pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink().toString()
                            .getValueOfPontaLink()
                    ).setRedirectParameter(targetUrl)
                    startWebViewActivityEvent.call(redirectInfo)
                    setProgressIndicatorEvent.call(false)
                }
            }
        }

    }

    /**
     * Mirrors openCalbeZaCardLink for the smart loan inquiry, but the redirect carries the smart
     * loan contract status instead of credit statuses.
     */
    fun openSmartLoanLink(targetUrl: String) {
        AppLogger.d("openSmartLoanLink()")
        // Same early token check as openCalbeZaCardLink; nothing is requested when it fails.
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return
        }
        viewModelScope.launch {
            // Unlike the card flow, the progress event is raised outside runCatching, so it is
            // sent even if the inquiry throws.
            setProgressIndicatorEvent.call(true)
            runCatching {
                withContext(Dispatchers.IO) {
                    smartLoanInfoRepository.smartLoanInquiry(true)
                }
            }.onSuccess { result ->
                AppLogger.d("onSuccess\u3000$result")

                result.magiItem?.let { magiItem ->
                    if (!magiItem.isHttpResponseSuccess) {
                        // An HTTP failure still opens the web view, with a null contract status.
                        transitionSmartLoanWebView(createRedirectInfoForSmartLoan(null), targetUrl)
                        RetryHelper.resetRetry()
                        return@launch
                    }

                    if (!MagiHelper.validateErrorFromMagiItemResponse(
                            magiItem,
                            object : MagiHelper.OnMagiErrorListener {
                                override fun onForceLogout() {
                                    isNeedForceLogoutEvent.call(true)
                                }

                                override fun onRefreshToken() {
                                    // SMART_LOAN here, unlike TOP in openCalbeZaCardLink, so the
                                    // refresh retries the smart loan inquiry.
                                    isNeedRefreshVtktEvent.call(RetryHelper.APIType.SMART_LOAN)
                                }
                            })
                    ) return@launch
                }
                RetryHelper.resetRetry()
                // smartloanif may be null, in which case null is passed to valueOfCode; the value
                // that mapping yields then becomes the redirect's status.
                val smartloanStatus = result.smartloanif
                transitionSmartLoanWebView(
                    createRedirectInfoForSmartLoan(
                        SmartLoanContractStatusCode.valueOfCode(
                            smartloanStatus?.smartloanCntrctStatCd
                        )
                    ), targetUrl
                )

            }.onFailure {
                AppLogger.d("onFailure $it")
                if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                    isNeedForceLogoutEvent.call(true)
                } else {
                    // Same fallback as an HTTP failure: null status, web view opened, retry state
                    // reset.
                    transitionSmartLoanWebView(createRedirectInfoForSmartLoan(null), targetUrl)
                    RetryHelper.resetRetry()
                }
            }
        }
    }

    /**
     * Entry point that shows the progress indicator and requests the URL load through onLoad.
     */
    fun start() {
        AppLogger.d("start()")
        onLoad()
    }
}
