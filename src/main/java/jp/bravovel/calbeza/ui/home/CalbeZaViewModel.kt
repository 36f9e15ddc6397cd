/*
 * Fetches account details, the periodic agreement status and the auto-charge authorization status
 * through three repositories, and turns each response into one-shot LiveEvent calls and observable
 * flags for the home screen. The suspend checks isAgreed and shouldForwardNextForAutoChargeResult
 * each launch a coroutine in viewModelScope, join it, and return a Boolean that the coroutine
 * wrote into a local variable. Failures end in onBindCommonError, agreementResult(null), a dialog
 * event or a forced-logout event, and RetryHelper.resetRetry is called on most paths that finish
 * handling a response. The save methods turn response strings into numbers, store -1 or
 * ILLEGAL_PREPAID for invalid values, and persist them through CalbeZaInfoInquiryComponent.
 */
package jp.bravovel.calbeza.ui.home

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import annotations.Keep
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.repository.AgreementsRepository
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.data.repository.AutoChargeUseInquiryRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.AuthUsable
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.ResourceComponent
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.extension.isPositiveNumber
import jp.bravovel.calbeza.util.extension.toInspectedLong
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every network call in this class goes through one of these three repositories, and cancelFetch
 * cancels requests on all three.
 */
class CalbeZaViewModel internal constructor(
    internal val calbeZaInfoInquiryRepository: CalbeZaInfoInquiryRepository,
    internal val agreementsRepository: AgreementsRepository,
    internal val autoChargeUseInquiryRepository: AutoChargeUseInquiryRepository
): ViewModel() {

    /**
     * DialogType.AUTO_CHARGE_ERROR is sent only for AuthUsable.ERROR. Every other auto-charge
     * failure in shouldForwardNextForAutoChargeResult sends AUTO_CHARGE_RETRY.
     */
    enum class DialogType {
        AUTO_CHARGE_RETRY,

        AUTO_CHARGE_ERROR,
    }

    /**
     * Cancels the three repositories one after another inside a single viewModelScope coroutine,
     * and returns that coroutine's Job.
     */
    fun cancelFetch() = viewModelScope.launch {
        calbeZaInfoInquiryRepository.cancelCalbeZaInfoInquiry()
        agreementsRepository.cancelAgreements()
        autoChargeUseInquiryRepository.cancelAutoChargeUseInquiry()
    }

    @Keep
    fun fetch(forceUpdateFlg: Boolean, requestDefinition: CalbeZaFragment.RequestDefinition, context: Context?) = viewModelScope.launch {
        fetchCalbeZaInfo(forceUpdateFlg, requestDefinition, context)
    }

    /**
     * Runs the info inquiry again with a default request and sends the display events again from
     * the new response.
     */
    fun reCallViewModelEventsForMpm() {
        AppLogger.d("reCallViewModelEvents")

        viewModelScope.launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // The !! turns a null response into an exception, so a null result lands in
                    // onFailure. That branch only logs: it sends no error event and leaves isError
                    // and loading unchanged.
                    calbeZaInfoInquiryRepository.calbeZaInfoInquiry(requestParameter = CalbeZaInfoInquiryRequest())!!
                }
            }.onSuccess {
                // A success clears the error flag and hides loading before any display event is
                // sent.
                this@CalbeZaViewModel.isError.set(false)
                this@CalbeZaViewModel.loadingEvent.call(false)
                it.userItem?.let { user ->
                    showBalance(user.displayBalance)
                }
                // The gacha area gets the banner only when it holds a ticket. Otherwise null is
                // sent, which clears the area.
                if (it.gachaBannerItem?.hasTicket() == true) {
                    this@CalbeZaViewModel.showGachaAreaEvent.call(it.gachaBannerItem)
                } else {
                    this@CalbeZaViewModel.showGachaAreaEvent.call(null)
                }
                // Points and coupons are shown only when HomeComponent allows them. Each check
                // builds a new HomeComponent.
                if (HomeComponent().shouldShowPoint()) {
                    it.pointItem?.let { point ->
                        this@CalbeZaViewModel.showPoint(point)
                    }
                }
                if (HomeComponent().shouldShowCoupon()) {
                    this@CalbeZaViewModel.showCouponEvent.call(it.couponSetItem)
                    // The coupon id and URLs are saved even when couponSetItem is null, in which
                    // case null is passed to both.
                    HomeComponent().saveLogicalCouponId(it.couponSetItem?.logicalCid)
                    HomeComponent().saveCouponUrls(it.couponSetItem)
                }
                // The bottom-margin update and the settlement-start notification go out last,
                // after every display event for this response.
                this@CalbeZaViewModel.updateBottomMarginEvent.call(null)
                this@CalbeZaViewModel.notificationSettlementStartEvent.call(it)
            }.onFailure {
                AppLogger.d("reCallViewModelEvents onFailure " + it)
            }

        }
    }

    /**
     * Has no initial value, so get() returns null until it is set.
     */
    val isDisplayIndicator = ObservableField<Boolean>()
    /**
     * Set to true by onBindCommonError and back to false by a successful
     * reCallViewModelEventsForMpm.
     */
    val isError = ObservableField(false)

    /**
     * 決済開始を通知する
     */
    val notificationSettlementStartEvent = LiveEvent<CalbeZaInfoInquiryModel>()
    /**
     * 残高を表示する
     */
    val showBalanceEvent = LiveEvent<Int>()

    /**
     * ポイントを表示する
     */
    val showPointEvent = LiveEvent<Long>()

    /**
     * クーポンを表示する
     */
    val showCouponEvent = LiveEvent<CalbeZaInfoInquiryModel.CouponSetItem?>()


    /**
     * Carries true only when the shown point item's pontaLink equals PONTA_LINKAGE_STATE.
     */
    val isShowPontaPointIconEvent = LiveEvent<Boolean>()

    /**
     * ローディングを表示する
     */
    val loadingEvent = LiveEvent<Boolean>()

    /**
     * チャージを表示する
     */
    val displayPurposeChargeEvent = LiveEvent<CalbeZaInfoInquiryModel.ChargeButtonItem>()

    /**
     * auPayの情報を表示する
     */
    val displayCalbeZaInfoEvent = LiveEvent<Boolean>()

    /**
     * エラーを表示する
     */
    val errorEvent = LiveEvent<ErrorData>()

    /**
     * 同意確認を発行する
     */
    val agreementResult = LiveEvent<AgreementsModel?>()

    /**
     * vtkt を更新すべきエラーかどうか
     */
    val isNeedRefreshVtktEvent = LiveEvent<RetryHelper.APIType>()

    /**
     * 強制ログアウトすべきかどうか
     */
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()

    /**
     * バナーを表示するかどうか
     */
    val showBannerEvent = LiveEvent<List<CalbeZaInfoInquiryModel.CampaignBannerItem.CampaignBanner>?>()

    /**
     * 操作が成功したかどうか
     */
    val isSuccessManipulationResultEvent = LiveEvent<Boolean>()

    /**
     * 自動チャージの認可が必要かどうか
     */
    val autoChargeAuthEvent = LiveEvent<Boolean>()
    /**
     * Only shouldForwardNextForAutoChargeResult sends this event.
     */
    val showDialogEvent = LiveEvent<DialogType>()

    /**
     * ガチャエリアを表示する
     */

    val showGachaAreaEvent = LiveEvent<CalbeZaInfoInquiryModel.GachaBannerItem>()

    /**
     * 下部の余白を更新する
     */
    val updateBottomMarginEvent = LiveEvent<Unit>()

    // region レスポンス内容による分岐判定

    /**
     * 定期同意の確認を行う
     *
     * true ... auPayの通常処理を行う
     * false ... auPayの処理を中断する
     */
    internal suspend fun isAgreed(): Boolean {
        // When AgreementComponent says no check is due at the current time, the method returns
        // true without a network call.
        if (AgreementComponent().shouldCheckAgreementForNextAgreementCheck(System.currentTimeMillis()).not()) {
            // 即時QR
            return true
        } else {
            // 定期同意しなければならないケース
            if (MagiHelper.isInvalidToken()) {
                // With an invalid token the method requests a logout and makes no request.
                isNeedForceLogoutEvent.call(true)
                return false
            }

            // Written inside the launched coroutine and read after join, so the caller sees the
            // final value. Any path that does not set it leaves it false.
            var result = false

            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        agreementsRepository.agreements()!!
                    }
                }.onSuccess {
                    // An HTTP-level failure shows the common error, resets retries and leaves
                    // result false.
                    if (!it.magiItem.isHttpResponseSuccess) {
                        onBindCommonError()
                        RetryHelper.resetRetry()
                        return@onSuccess
                    }
                    // A true return lets processing continue. On false the listener built with
                    // this ViewModel handles the error, result stays false, and retries are not
                    // reset here.
                    if (MagiHelper.validateErrorFromMagiItemResponse(it.magiItem, AgreementsMagiErrorListener(this@CalbeZaViewModel))) {
                        RetryHelper.resetRetry()
                        if (!it.resultsSuccess) {
                            // A response with resultsSuccess false sends agreementResult(null) so
                            // the view can react without a model.
                            agreementResult.call(null)
                            result = false
                            return@onSuccess
                        }
                        // 定期同意確認が必要な場合は、処理を中断する
                        if (it.shouldShowAgreement) {
                            // The model is sent so the view can show the agreement, and the caller
                            // must stop.
                            agreementResult.call(it)
                            result = false
                            return@onSuccess
                        } else {
                            // Saves the next check date and the QR-use-start flag before returning
                            // true. AgreementComponent reads the next check date on the next call.
                            AgreementComponent().saveNextAgreementCheckDate(true)
                            AgreementComponent().saveIsSuccessQrUseStart(true)
                            result = true
                            return@onSuccess
                        }
                    } else {
                        result = false
                    }
                }.onFailure {
                    // On an exception the exception message decides between forced logout and a
                    // null agreementResult. The logout branch neither resets retries nor sends
                    // agreementResult.
                    if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                        isNeedForceLogoutEvent.call(true)
                    } else {
                        agreementResult.call(null)
                        result = false
                        RetryHelper.resetRetry()
                    }
                }
            }.join()

            return result
        }
    }

    /**
     * Clears payment info, hides loading, sends a reloadable error, sets the balance to
     * ILLEGAL_PREPAID, marks isError and notifies the host app, in that order. The message is the
     * "unavailable" text when isUnavailableConnect is true and the network text otherwise.
     * errorText is null if resources() returns null.
     */
    internal fun onBindCommonError(isUnavailableConnect: Boolean = false, displayJudgeType: CalbeZaDisplayJudgeType? = null) {
        HomeComponent().clearPaymentInfo()
        loadingEvent.call(false)
        errorEvent.call(ErrorData(
            ResourceComponent().resources()?.getString(if (isUnavailableConnect) {
                    R.string.jp_bravovel_calbeza_unavailable_error_text
                } else {
                    R.string.jp_bravovel_calbeza_network_common_error_text}),
            "", "", "", true, displayJudgeType
        ))
        // showBalance accepts ILLEGAL_PREPAID as is, so the balance event carries Int.MIN_VALUE.
        showBalance(ILLEGAL_PREPAID.toLong())
        isError.set(true)
        CalbeZaFacade.sendMessageToApp(CalbeZaFacade.CalbeZaMessage.MSG_FAILED_OBTAIN_CODE)
    }

    // endregion

    // region Event

    data class ErrorData(
        val errorText: String?,
        val errorButtonText: String?,
        val schemaUrl: String?,
        val fallbackUrl: String?,
        var reloadable: Boolean,
        var displayJudgeType: CalbeZaDisplayJudgeType? = null
    )

    // endregion

    // region 共通

    enum class CalbeZaDisplayJudgeType (val type: String) {
        /**
         * Each type string is compared with CalbeZaItem.displayFlg.
         * validateErrorFromCalbeZaItemResponse checks only DISPLAYABLE and NOT_DISPLAYABLE.
         */
        DISPLAYABLE("1"),

        NOT_DISPLAYABLE("2"),

        NOT_DISPLAYABLE_COUPON_ERR("3"),
    }

    /**
     * Starts from ILLEGAL_POINT with no link, and shows the real total only when pointStatus is
     * "0", pointUseable is "1" and the parsed total is zero or more. For example, status "0",
     * useable "1" and total "1200" gives 1200 with the item's link. Status "9" gives -1 and hides
     * the icon.
     */
    internal fun showPoint(item: CalbeZaInfoInquiryModel.PointItem?) {
        AppLogger.d("showPoint $item")

        var pontaLink: String? = null
        var point: Long = ILLEGAL_POINT
        if (item != null) {
            val available = item.useablePointTotal.toInspectedLong()
            if (item.pointStatus == POINT_SUCCESS_STATE && item.pointUseable == POINT_AVAILABLE && available >= 0) {
                pontaLink = item.pontaLink
                point = available
            }
        }

        showPointArea(point, pontaLink)
    }

    /**
     * The icon is shown only when the link equals PONTA_LINKAGE_STATE. A null link, as on every
     * unavailable path, hides it.
     */
    private fun showPointArea(useablePointTotal: Long, pontaLink: String?) {
        AppLogger.d("showPoint useablePointTotal:${useablePointTotal},pontaLink:${pontaLink}")

        showPointEvent.call(useablePointTotal)
        isShowPontaPointIconEvent.call(pontaLink == PONTA_LINKAGE_STATE)
    }

    internal fun showBanner(bannerInfo: CalbeZaInfoInquiryModel.CampaignBannerItem?) {
        AppLogger.d("showBanner bannerInfo $bannerInfo")
        // A null banner item and an empty banner list both send null.
        if (bannerInfo?.campaignBanners.isNullOrEmpty()) {
            AppLogger.d("bannerInfo.campaignBanners null or 0")
            showBannerEvent.call(null)
        } else {
            showBannerEvent.call(bannerInfo?.campaignBanners)
        }
    }

    internal fun showBalance(balance: Long?) {
        AppLogger.d("showBalance $balance")
        // Converts with toInt, then keeps the value only if it is ILLEGAL_PREPAID or inside
        // PREPAID_RANGE. For example, 5000 stays 5000, while 10000000 or null becomes
        // OUT_OF_RANGE_PREPAID (-1000000).
        val checkBalance = balance?.toInt()?.takeIf { it == ILLEGAL_PREPAID || it in PREPAID_RANGE } ?: OUT_OF_RANGE_PREPAID
        showBalanceEvent.call(checkBalance)
    }

    /**
     * Checks only when the static, user or QR-code flag is set. NOT_DISPLAYABLE hides the info,
     * sends a non-reloadable error built from the item's texts, and returns true so the caller
     * stops. DISPLAYABLE shows the info. Any other flag value leaves the display unchanged and
     * returns false.
     */
    internal fun validateErrorFromCalbeZaItemResponse(item: CalbeZaInfoInquiryModel.CalbeZaItem, requestDefinition: CalbeZaFragment.RequestDefinition): Boolean {
        if (requestDefinition.getStaticFlg || requestDefinition.getUserFlg ||requestDefinition.getQrCodeFlg) {
            if (item.displayFlg == CalbeZaDisplayJudgeType.NOT_DISPLAYABLE.type) {
                displayCalbeZaInfoEvent.call(false)
                errorEvent.call(ErrorData
                    (item.errMessage, item.iconMessage, item.schemaUrl, item.fallbackUrl, false)
                )
                return true
            } else if (item.displayFlg == CalbeZaDisplayJudgeType.DISPLAYABLE.type) {
                displayCalbeZaInfoEvent.call(true)
            }
        }
        return false
    }

    companion object {
        /**
         * ILLEGAL_POINT is what showPoint sends when points are unavailable.
         */
        const val ILLEGAL_POINT = -1L
        const val INITIALIZED_POINT = -99L

        const val ILLEGAL_PREPAID = Int.MIN_VALUE
        /**
         * One below the lower bound of PREPAID_RANGE, so it never matches a valid balance.
         */
        const val OUT_OF_RANGE_PREPAID = -1000000 // レスポンス内容が規定外の時

        /**
         * An inclusive range: -999999 and 9999999 both count as valid balances.
         */
        val PREPAID_RANGE = -999999..9999999
        const val POINT_SUCCESS_STATE = "0"
        const val POINT_AVAILABLE = "1"
        const val PONTA_LINKAGE_STATE = "1"

        const val QUERY_KEY_COUPON_DETAIL_URL = "url"

        /**
         * Saved by saveUserItem when the status code is null or empty.
         */
        const val USER_STATUS_CODE_FETCH_FAILURE = ""
    }

    // endregion

    internal fun savePointItem(item: CalbeZaInfoInquiryModel.PointItem) {
        // Only strings that pass isPositiveNumber are converted. Anything else, including null, is
        // stored as -1. pontaLink is stored as an Int here, while showPointArea compares it as a
        // string.
        CalbeZaInfoInquiryComponent().saveConvertedYenAmount(if (item.convertedYenAmount?.isPositiveNumber() == true) {
            item.convertedYenAmount.toLong() }else{
            -1
        })
        CalbeZaInfoInquiryComponent().savePontaLink(if (item.pontaLink?.isPositiveNumber() == true) item.pontaLink.toInt() else -1)
    }

    internal fun saveJbankItem(item: CalbeZaInfoInquiryModel.JbankItem) {
        // Follows the same rule as savePointItem: a positive-number string is converted, and
        // anything else is stored as -1.
        CalbeZaInfoInquiryComponent().saveBookBalance(if (item.bookBalance?.isPositiveNumber() == true) item.bookBalance.toLong() else -1L)
        CalbeZaInfoInquiryComponent().saveJbankStatus(if (item.jbankStatus?.isPositiveNumber() == true) item.jbankStatus.toInt() else -1)
    }

    internal fun saveChargeUserItem(item: CalbeZaInfoInquiryModel.UserItem) {
        // The contract status follows the positive-number rule. The cash balance is kept only
        // inside PREPAID_RANGE, so 12000 is stored as 12000 and 10000000 as ILLEGAL_PREPAID.
        // showBalance, by contrast, maps out-of-range values to OUT_OF_RANGE_PREPAID.
        CalbeZaInfoInquiryComponent().saveCreditCardContractStatus(if (item.creditCardContractStatus?.isPositiveNumber() == true) item.creditCardContractStatus.toInt() else -1)
        // 範囲外または未取得の場合は ILLEGAL_PREPAID を保存する
        CalbeZaInfoInquiryComponent().saveDisplayCashBalance(
            item.displayCashBalance?.let { if (it in PREPAID_RANGE) it.toInt() else ILLEGAL_PREPAID } ?: ILLEGAL_PREPAID
        )
    }

    internal fun saveUserItem(item:CalbeZaInfoInquiryModel.UserItem){
        // A null or empty status code is replaced by USER_STATUS_CODE_FETCH_FAILURE.
        CalbeZaInfoInquiryComponent().saveUserStatusCode(if (item.userStatusCode?.isNotNullOrEmpty() == true) item.userStatusCode else USER_STATUS_CODE_FETCH_FAILURE)
    }

    /**
     * Returns true only when authUsable equals UNNECESSARY, and in that case it also saves that
     * auto charge no longer needs checking. Every other outcome returns false after sending an
     * event.
     */
    internal suspend fun shouldForwardNextForAutoChargeResult() : Boolean {
        AppLogger.d("shouldForwardNextForAutoChargeResult")
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return false
        }
        var result = false

        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    autoChargeUseInquiryRepository.autoChargeUseInquiry()!!
                }
            }.onSuccess {
                AppLogger.d("shouldForwardNextForAutoChargeResult response_$it")
                // When magiItem is null, the HTTP and MAGI checks are skipped and handling goes
                // straight to the retry reset and the authif handling.
                it.magiItem?.let { magiItem ->
                    if (!magiItem.isHttpResponseSuccess) {
                        showDialogEvent.call(DialogType.AUTO_CHARGE_RETRY)
                        RetryHelper.resetRetry()
                        return@onSuccess
                    }
                    // On a MAGI error the listener handles it, and the method returns false
                    // without resetting retries.
                    if (MagiHelper.validateErrorFromMagiItemResponse(magiItem, AutoChargeMagiErrorListener(this@CalbeZaViewModel)).not()) {
                        return@onSuccess
                    }
                }

                RetryHelper.resetRetry()

                // Becomes true only when both authif and authUsable are present. If either is
                // missing, the retry dialog is shown below.
                var eventResponseAuthorized = false

                it.authif?.let { authif ->
                    authif.authUsable?.let { authUsable ->
                        AppLogger.d("shouldForwardNextForAutoChargeResult authUsable_$authUsable")
                        eventResponseAuthorized = true
                        // authUsable is compared with each AuthUsable status, and an unknown value
                        // shows the retry dialog.
                        when(authUsable) {
                            AuthUsable.UNNECESSARY.status -> {
                                HomeComponent().saveShouldCheckAutoCharge(false)
                                result = true
                            }
                            AuthUsable.NECESSARY.status -> {
                                autoChargeAuthEvent.call(true)
                            }
                            AuthUsable.RETRY_ERROR.status -> {
                                showDialogEvent.call(DialogType.AUTO_CHARGE_RETRY)
                            }
                            AuthUsable.ERROR.status -> {
                                showDialogEvent.call(DialogType.AUTO_CHARGE_ERROR)
                            }
                            else -> {
                                showDialogEvent.call(DialogType.AUTO_CHARGE_RETRY)
                            }
                        }
                    }
                }

                if (!eventResponseAuthorized) {
                    AppLogger.d("shouldForwardNextForAutoChargeResult authif or authUsable is null")
                    showDialogEvent.call(DialogType.AUTO_CHARGE_RETRY)
                }
            }.onFailure {
                AppLogger.d("onFailure $it")
                // As in isAgreed, the exception message decides between forced logout and the
                // retry dialog, and retries are reset only in the dialog branch.
                if (ApiHelper.shouldLogoutForApiStatus(it.localizedMessage)) {
                    isNeedForceLogoutEvent.call(true)
                } else {
                    showDialogEvent.call(DialogType.AUTO_CHARGE_RETRY)
                    RetryHelper.resetRetry()
                }
            }
        }.join()

        AppLogger.d("shouldForwardNextForAutoChargeResult result_$result")
        return result
    }

}
