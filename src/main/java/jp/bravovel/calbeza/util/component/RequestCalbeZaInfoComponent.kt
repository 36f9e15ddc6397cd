/*
 * Fetches the user's account information through the inquiry repository on a background coroutine
 * and reports either one assembled CalbeZaInfo or one typed error to the registered callback. The
 * outer KoinComponent only forwards calls to an injected RequestCalbeZaInfo, which holds the
 * shared state: the current callback, a request counter, the in-progress flag and whether an app
 * answers the top scheme URL. A request runs in this order: a token check, the inquiry call, the
 * manipulation and MAGI checks, the user and display checks with prepaid-status errors, saving the
 * user type, an agreement check that is skipped while the stored check time is not yet due, and
 * finally building each requested value. Each error report is built by createErrorInfo, which also
 * clears the in-progress flag. saveIsIntentSafeForCalbeZaApp should run before a request so that
 * prepaid errors carry the scheme URL instead of the fallback URL.
 */
package jp.bravovel.calbeza.util.component

import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.repository.AgreementsRepository
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.MvnoType
import jp.bravovel.calbeza.data.source.remote.api.enum_.PrepaidCardType
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType
import jp.bravovel.calbeza.data.source.remote.api.request.CalbeZaInfoInquiryRequest
import jp.bravovel.calbeza.ui.home.CalbeZaViewModel
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.extension.activities
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty
import jp.bravovel.calbeza.util.extension.requestParameterToString
import jp.bravovel.calbeza.util.extension.toInspectedLong
import jp.bravovel.calbeza.util.helper.GetParameterHelper
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.SchemeType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Thin entry point that delegates every call to the injected RequestCalbeZaInfo. It adds no state
 * of its own.
 */
class RequestCalbeZaInfoComponent : KoinComponent {

    /**
     * Resolved lazily by Koin on first access. The callback, counter and flags therefore live in
     * the resolved instance, not in this component.
     */
    private val requestCalbeZaInfo: RequestCalbeZaInfo by inject()

    /**
     * The three flags choose which parts of CalbeZaInfo are filled in. For a part whose flag is
     * false, both its result and its value stay null.
     */
    fun getCalbeZaInto(
        requestResult: CalbeZaFacade.RequestCalbeZaInfoResult,
        isGetBalance: Boolean,
        isGetPoint: Boolean,
        isGetWebMoneyManageNumber: Boolean,
    ) {
        requestCalbeZaInfo.getCalbeZaInfo(
            requestResult,
            isGetBalance,
            isGetPoint,
            isGetWebMoneyManageNumber
        )
    }

    /**
     * Reads the volatile flag. It is true from the moment getCalbeZaInfo is called until an error
     * is built or a success has been delivered.
     */
    fun isGettingCalbeZaInfo(): Boolean = requestCalbeZaInfo.isGettingCalbeZaInfo

    /**
     * With an errorType, the current callback receives that error before it is dropped. With null,
     * the flag is cleared and the callback is dropped without any report.
     */
    fun onCancel(
        errorType: CalbeZaFacade.CalbeZaDataError? = null,
    ) = requestCalbeZaInfo.cancel(errorType)

    /**
     * Builds a VIEW intent for the top scheme URL and stores whether the activities lookup for it
     * is non-empty. The PREPAID_APPLYING, PREPAID_LOCKED and PREPAID_FIRST_LOCKED errors read this
     * stored value to choose between schemaUrl and fallbackUrl.
     */
    fun saveIsIntentSafeForCalbeZaApp(context: Context) {
        val url = SchemeType.AU_WALLET_TOP.schemeUrl
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requestCalbeZaInfo.isIntentSafeForCalbeZaApp = context.activities(intent).isNotEmpty()
    }

    /**
     * Runs each request as a coroutine launched on IO under a single shared Job. Results are
     * reported through whichever callback is current at the moment of the report.
     */
    class RequestCalbeZaInfo(
        private val sharedPreferences: SharedPreferences,
        private val calbeZaInfoInquiryRepository: CalbeZaInfoInquiryRepository,
        private val agreementsRepository: AgreementsRepository,
    ) : CoroutineScope {
        /**
         * This must stay a getter. The job is declared below, so a plain initializer would read it
         * before it is initialized. The getter reads it only when a coroutine is launched.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO + job

        /**
         * This plain Job is the parent of every launch here and is never cancelled in this class.
         * An uncaught exception in a child would cancel it; the runCatching blocks keep repository
         * failures from reaching it.
         */
        private val job = Job()

        /**
         * Read at each report rather than captured at launch. A coroutine still running from an
         * older request reports to the newest callback.
         */
        @Volatile
        private var callBack: CalbeZaFacade.RequestCalbeZaInfoResult? = null

        /**
         * Raised by one for each getCalbeZaInfo call. cancel compares it before and after its
         * repository calls to detect a newer request.
         */
        @Volatile
        private var requestCount: Int = 0

        /**
         * Cleared inside createErrorInfo, by the null-errorType cancel path, or after a successful
         * delivery.
         */
        @Volatile
        var isGettingCalbeZaInfo: Boolean = false

        /**
         * Defaults to false, so until saveIsIntentSafeForCalbeZaApp runs, prepaid errors carry
         * calbeZaItem.fallbackUrl.
         */
        var isIntentSafeForCalbeZaApp: Boolean = false

        /**
         * This runs in a new coroutine, so it returns before the repository cancels finish and
         * before callBack is cleared. It does not cancel job, so a coroutine started by
         * getCalbeZaInfo may keep running, but once callBack is null its results reach no one.
         */
        fun cancel(
            errorType: CalbeZaFacade.CalbeZaDataError? = null,
        ) {
            // Example: the count is 3 when cancel is called, and a new request raises it to 4
            // while the repository cancels run. The check below then sees 4 against 3 and leaves
            // the new callback and flag untouched.
            val cancelledRequest = requestCount
            launch {
                // Both repository cancels finish before any state is read, so the count check also
                // covers requests started while they ran.
                calbeZaInfoInquiryRepository.cancelCalbeZaInfoInquiry()
                agreementsRepository.cancelAgreements()
                // A request started after this cancel keeps its callback and flag.
                if (requestCount != cancelledRequest) return@launch
                // createErrorInfo clears isGettingCalbeZaInfo as it builds the report. Only the
                // silent path needs to clear the flag itself.
                if (errorType != null) {
                    callBack?.onError(createErrorInfo(errorType))
                } else {
                    isGettingCalbeZaInfo = false
                }
                // After this line, reports from a coroutine that is still running have no
                // receiver, until the next getCalbeZaInfo sets a new callback.
                callBack = null
            }
        }

        // ここで結果の切り分け対応をする
        fun getCalbeZaInfo(
            requestResult: CalbeZaFacade.RequestCalbeZaInfoResult,
            isGetBalance: Boolean,
            isGetPoint: Boolean,
            isGetWebMoneyManageNumber: Boolean,
        ) {
            // The counter rises before the callback is replaced, so a cancel still in flight sees
            // a different count and leaves this request's callback in place.
            requestCount++
            callBack = requestResult
            // The flag is set before launch, so isGettingCalbeZaInfo already reads true when this
            // method returns.
            isGettingCalbeZaInfo = true
            launch {
                // MAGIトークンが無い、あるいは無効であれば即ログアウトさせるためここで判定
                if (MagiHelper.isInvalidToken()) {
                    // Ends the request before any network call. createErrorInfo clears the
                    // in-progress flag.
                    callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NEED_LOG_OUT))
                    return@launch
                }

                // Catches any throwable from the inquiry. A null repository result also lands in
                // onFailure, as the NullPointerException raised by !!.
                runCatching {
                    withContext(Dispatchers.IO) {
                        // forceUpdate is true, so every call asks the repository for fresh data.
                        // The request has no balance or web-money flag: those values are read from
                        // userItem, which getUserFlg requests, and only the point flag follows the
                        // caller.
                        calbeZaInfoInquiryRepository.calbeZaInfoInquiry(
                            forceUpdate = true,
                            requestParameter = CalbeZaInfoInquiryRequest(
                                getUserFlg = true.requestParameterToString(),
                                getCampaignFlg = false.requestParameterToString(),
                                getStaticFlg = true.requestParameterToString(),
                                getAppControlFlg = false.requestParameterToString(),
                                getQrCodeFlg = false.requestParameterToString(),
                                secHash = ConcealmentComponent.getConcealment(),
                                getPointFlg = isGetPoint.requestParameterToString(),
                                getCreditFlg = false.requestParameterToString(),
                                getJbankFlg = false.requestParameterToString(),
                                toyotaId = null,
                                getPaySdkLogicalCouponFlg = false.requestParameterToString(),
                                getGachaBannerFlg = false.requestParameterToString(),
                            ),
                        )!!
                    }
                }.onSuccess { result: CalbeZaInfoInquiryModel ->
                    AppLogger.d("calbeZaInfoInquiry onSuccess")

                    // This check comes before all others. A failed manipulation result is reported
                    // as UNAVAILABLE_SDK whatever the other fields hold.
                    if (result.isManipulationResultSuccess.not()) {
                        callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.UNAVAILABLE_SDK))
                        return@launch
                    }

                    // MAGI関連のエラーを判定するため最初にチェック
                    val magiCalbeZaDataErrorItem = result.magiItem?.let {
                        getMagiErrorIfNeeded(it)
                    }

                    // A response without magiItem gives null above and so passes this check.
                    if (magiCalbeZaDataErrorItem != null) {
                        callBack?.onError(createErrorInfo(magiCalbeZaDataErrorItem))
                        return@launch
                    }

                    val userItem: CalbeZaInfoInquiryModel.UserItem? = result.userItem
                    val calbeZaItem: CalbeZaInfoInquiryModel.CalbeZaItem? = result.calbeZaItem
                    // Both items are required. If either is null, the request ends with
                    // USERINFO_ERROR in the else branch below.
                    if (userItem != null && calbeZaItem != null) {
                        // Only a DISPLAYABLE flag lets the request go on to build data. Any other
                        // value ends it with exactly one error.
                        if (calbeZaItem.displayFlg != CalbeZaViewModel.CalbeZaDisplayJudgeType.DISPLAYABLE.type) {
                            // SDK availability is checked only on the non-displayable path, and
                            // before the prepaid status is checked.
                            if (result.isSdkAvailable.not()) {
                                callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.REQUIRED_UPDATE_SDK))
                                return@launch
                            }

                            // au PAY関連のエラーを判定
                            val errorType =
                                checkPrepaidCardStatus(prepaidCardStatus = userItem.prepaidCardStatus)

                            when (errorType) {
                                // Example: when an app answered the scheme URL, the error carries
                                // schemaUrl; when none did, or saveIsIntentSafeForCalbeZaApp was
                                // never called, it carries fallbackUrl.
                                CalbeZaFacade.CalbeZaDataError.PREPAID_APPLYING -> {
                                    callBack?.onError(
                                        createErrorInfo(
                                            errorType = CalbeZaFacade.CalbeZaDataError.PREPAID_APPLYING,
                                            transitionUrl = if (isIntentSafeForCalbeZaApp) {
                                                calbeZaItem.schemaUrl
                                            } else {
                                                calbeZaItem.fallbackUrl
                                            },
                                        )
                                    )
                                }

                                CalbeZaFacade.CalbeZaDataError.PREPAID_LOCKED -> {
                                    callBack?.onError(
                                        createErrorInfo(
                                            errorType = CalbeZaFacade.CalbeZaDataError.PREPAID_LOCKED,
                                            transitionUrl = if (isIntentSafeForCalbeZaApp) {
                                                calbeZaItem.schemaUrl
                                            } else {
                                                calbeZaItem.fallbackUrl
                                            },
                                        )
                                    )
                                }

                                CalbeZaFacade.CalbeZaDataError.PREPAID_FIRST_LOCKED -> {
                                    callBack?.onError(
                                        createErrorInfo(
                                            errorType = CalbeZaFacade.CalbeZaDataError.PREPAID_FIRST_LOCKED,
                                            transitionUrl = if (isIntentSafeForCalbeZaApp) {
                                                calbeZaItem.schemaUrl
                                            } else {
                                                calbeZaItem.fallbackUrl
                                            },
                                        )
                                    )
                                }

                                // No URL is passed here; createErrorInfo takes the message, button
                                // text and URL for this case from resources.
                                CalbeZaFacade.CalbeZaDataError.PREPAID_NON_HOLD -> {
                                    callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.PREPAID_NON_HOLD))
                                }

                                CalbeZaFacade.CalbeZaDataError.PREPAID_CORPORATE_USER -> {
                                    callBack?.onError(
                                        createErrorInfo(
                                            CalbeZaFacade.CalbeZaDataError.PREPAID_CORPORATE_USER,
                                        )
                                    )
                                }

                                else -> {
                                    callBack?.onError(
                                        createErrorInfo(
                                            CalbeZaFacade.CalbeZaDataError.USERINFO_ERROR,
                                        )
                                    )
                                }
                            }

                            // Every branch of the when above has already reported, so the request
                            // stops here.
                            return@launch
                        }
                    } else {
                        callBack?.onError(
                            createErrorInfo(
                                CalbeZaFacade.CalbeZaDataError.USERINFO_ERROR,
                            )
                        )
                        return@launch
                    }

                    // A UQ mvnoType always stores the UQ user type. Otherwise openUser is stored,
                    // and a null openUser leaves the stored user type as it was.
                    if (MvnoType.UQ_USER.type == userItem.mvnoType) {
                        CalbeZaInfoInquiryComponent().saveUserType(UserType.UQ_USER.type)
                    } else {
                        userItem.openUser?.let {
                            CalbeZaInfoInquiryComponent().saveUserType(
                                it
                            )
                        }
                    }

                    // When the stored check time is not yet due, the agreements API is skipped. A
                    // false result from isAgreedFromPPM has already been reported to the callback,
                    // so this returns without calling onSuccessCalbeZaInfo.
                    if (isAgreedFromPreference().not()) {
                        if (isAgreedFromPPM()) {
                            // 同意チェック日時を保存
                            AgreementComponent().saveNextAgreementCheckDate(true)
                            // Both agreement records are saved only after the agreements API has
                            // confirmed that no agreement screen is needed.
                            AgreementComponent().saveIsSuccessQrUseStart(true)
                        } else {
                            return@launch
                        }
                    }

                    // Each result is null when its flag is false. getBalanceResult and
                    // getWebMoneyInfo receive the userItem already checked for null above.
                    val balanceResult = getBalanceResult(
                        isGetBalance = isGetBalance,
                        userItem = result.userItem,
                    )

                    val pointResult = getPointResult(
                        isGetPoint,
                        pointItem = result.pointItem,
                    )

                    val webMoneyResult = getWebMoneyInfo(
                        isGetWebMoneyManageNumber = isGetWebMoneyManageNumber,
                        userItem = result.userItem,
                    )

                    // Each value getter returns non-null only when its matching result is SUCCESS,
                    // so a part that was not requested or is not displayable yields null values.
                    val data = CalbeZaFacade.CalbeZaInfo(
                        balanceResult = balanceResult,
                        balance = getBalance(
                            balanceResult = balanceResult,
                            userItem = result.userItem,
                        ),
                        pontaPointResult = pointResult,
                        pontaPoint = getPoint(
                            pointResult = pointResult,
                            pointItem = result.pointItem,
                        ),
                        isOwnedAuPoint = isOwnedAuPoint(
                            pointResult = pointResult,
                            pointItem = result.pointItem,
                        ),
                        isLinkedPonta = isLinkedPonta(
                            pointResult = pointResult,
                            pointItem = result.pointItem,
                        ),
                        webMoneyResult = webMoneyResult,
                        webMoneyManageNumber = getWebMoneyManageNumber(
                            webMoneyResult = webMoneyResult,
                            userItem = result.userItem,
                        ),
                        webMoneyPINCode = getWebMoneyPINCode(
                            webMoneyResult = webMoneyResult,
                            userItem = result.userItem,
                        ),
                        isHideBalance = getIsHideBalance(balanceResult),
                    )

                    callBack?.onSuccessCalbeZaInfo(data)

                    // The flag is cleared only after onSuccessCalbeZaInfo returns, so the callback
                    // still sees isGettingCalbeZaInfo as true.
                    isGettingCalbeZaInfo = false
                }.onFailure { throwable ->
                    AppLogger.d("onFailure $throwable")
                    if (ApiHelper.shouldLogoutForApiStatus(throwable.localizedMessage)) {
                        callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NEED_LOG_OUT))
                    } else {
                        callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NETWORK_ERROR))
                    }
                }
            }
        }

        /**
         * Returns null when the balance was not requested, UN_DISPLAYABLE when the prepaid status
         * is NOT_DISPLAYABLE, and SUCCESS for any other status.
         */
        private fun getBalanceResult(
            isGetBalance: Boolean,
            userItem: CalbeZaInfoInquiryModel.UserItem?,
        ): CalbeZaFacade.CalbeZaDataBalanceResult? {
            if (isGetBalance.not()) return null

            return if (userItem?.prepaidCardStatus == PrepaidCardType.NOT_DISPLAYABLE.state) {
                CalbeZaFacade.CalbeZaDataBalanceResult.UN_DISPLAYABLE
            } else {
                CalbeZaFacade.CalbeZaDataBalanceResult.SUCCESS
            }
        }

        /**
         * The stored hide-balance setting is read only when the balance result is SUCCESS; in
         * every other case the field is null.
         */
        private fun getIsHideBalance(
            result: CalbeZaFacade.CalbeZaDataBalanceResult?,
        ): Boolean? {
            if (result != CalbeZaFacade.CalbeZaDataBalanceResult.SUCCESS) return null
            return HomeComponent().loadIsHideBalance()
        }

        /**
         * A missing useablePointTotal makes the point section UN_DISPLAYABLE. Any non-null total,
         * even one that fails to convert later, counts as SUCCESS.
         */
        private fun getPointResult(
            isGetPoint: Boolean,
            pointItem: CalbeZaInfoInquiryModel.PointItem?,
        ): CalbeZaFacade.CalbeZaDataPontaPointResult? {
            if (isGetPoint.not()) return null

            return if (pointItem?.useablePointTotal == null) {
                CalbeZaFacade.CalbeZaDataPontaPointResult.UN_DISPLAYABLE
            } else {
                CalbeZaFacade.CalbeZaDataPontaPointResult.SUCCESS
            }
        }

        /**
         * Both values must be non-empty. Example: a management number with an empty PIN gives
         * FAILED, and then both web-money values stay null.
         */
        private fun getWebMoneyInfo(
            isGetWebMoneyManageNumber: Boolean,
            userItem: CalbeZaInfoInquiryModel.UserItem?,
        ): CalbeZaFacade.CalbeZaDataWebMoneyResult? {
            if (isGetWebMoneyManageNumber.not()) return null

            return if (userItem?.wmMgNumber.isNullOrEmpty() || userItem?.wmMg3Pin.isNullOrEmpty()) {
                CalbeZaFacade.CalbeZaDataWebMoneyResult.FAILED
            } else {
                CalbeZaFacade.CalbeZaDataWebMoneyResult.SUCCESS
            }
        }

        /**
         * Gives three states: null when the point result is not SUCCESS, false when
         * useableCmnPoint is missing or fails the isNotNullOrEmpty check, and otherwise whether
         * its integer value is above zero.
         */
        private fun isOwnedAuPoint(
            pointResult: CalbeZaFacade.CalbeZaDataPontaPointResult?,
            pointItem: CalbeZaInfoInquiryModel.PointItem?,
        ): Boolean? {
            if (pointResult != CalbeZaFacade.CalbeZaDataPontaPointResult.SUCCESS) return null

            val auPoint = pointItem?.useableCmnPoint ?: return false

            return if (auPoint.isNotNullOrEmpty()) {
                // Example: "120" gives true and "0" gives false. toInt expects plain digits and
                // throws on any other text.
                auPoint.toInt() > 0
            } else {
                false
            }
        }

        /**
         * Null unless the point result is SUCCESS. After that, only the exact string "1" counts as
         * linked; any other value, or a null pointItem, gives false.
         */
        private fun isLinkedPonta(
            pointResult: CalbeZaFacade.CalbeZaDataPontaPointResult?,
            pointItem: CalbeZaInfoInquiryModel.PointItem?,
        ): Boolean? {
            if (pointResult != CalbeZaFacade.CalbeZaDataPontaPointResult.SUCCESS) return null

            // ponta連携済みか判定
            return pointItem?.pontaLink == "1"
        }

        /**
         * On SUCCESS it returns displayBalance as the model holds it, which may itself be null.
         */
        private fun getBalance(
            balanceResult: CalbeZaFacade.CalbeZaDataBalanceResult?,
            userItem: CalbeZaInfoInquiryModel.UserItem?,
        ): Long? {
            if (balanceResult != CalbeZaFacade.CalbeZaDataBalanceResult.SUCCESS) return null

            return userItem?.displayBalance
        }

        /**
         * The conversion is left to toInspectedLong. getPointResult has already made sure the
         * total is non-null.
         */
        private fun getPoint(
            pointResult: CalbeZaFacade.CalbeZaDataPontaPointResult?,
            pointItem: CalbeZaInfoInquiryModel.PointItem?,
        ): Long? {
            if (pointResult != CalbeZaFacade.CalbeZaDataPontaPointResult.SUCCESS) return null

            return pointItem?.useablePointTotal.toInspectedLong()
        }

        /**
         * The value is returned only after getWebMoneyInfo has confirmed that it is non-empty.
         */
        private fun getWebMoneyManageNumber(
            webMoneyResult: CalbeZaFacade.CalbeZaDataWebMoneyResult?,
            userItem: CalbeZaInfoInquiryModel.UserItem?,
        ): String? {
            if (webMoneyResult != CalbeZaFacade.CalbeZaDataWebMoneyResult.SUCCESS) return null

            return userItem?.wmMgNumber
        }

        /**
         * Uses the same SUCCESS gate as the management number, so the PIN and the number are
         * returned together or not at all.
         */
        private fun getWebMoneyPINCode(
            webMoneyResult: CalbeZaFacade.CalbeZaDataWebMoneyResult?,
            userItem: CalbeZaInfoInquiryModel.UserItem?,
        ): String? {
            if (webMoneyResult != CalbeZaFacade.CalbeZaDataWebMoneyResult.SUCCESS) return null

            return userItem?.wmMg3Pin
        }

        /**
         * Suspends until the agreements call finishes and returns true only when there is no MAGI
         * error, resultsSuccess holds and shouldShowAgreement is false. Each false outcome has
         * already sent one error to the callback, so the caller only has to stop.
         */
        private suspend fun isAgreedFromPPM(): Boolean {
            var isAgreed = false
            // isAgreed is written inside the child coroutine and read after it completes, so the
            // return value reflects the finished call.
            coroutineScope {
                launch {
                    runCatching {
                        withContext(Dispatchers.IO) {
                            // A null result from the repository throws here and is handled in
                            // onFailure.
                            agreementsRepository.agreements(true)!!
                        }
                    }.onSuccess { result ->
                        // MAGI関連のエラーを判定するため最初にチェック
                        val magiCalbeZaDataErrorItem = getMagiErrorIfNeeded(result.magiItem)

                        if (magiCalbeZaDataErrorItem != null) {
                            callBack?.onError(createErrorInfo(magiCalbeZaDataErrorItem))
                            // Leaves isAgreed false and skips the remaining checks; the MAGI error
                            // is the only report for this call.
                            return@onSuccess
                        }

                        if (result.resultsSuccess.not()) {
                            // API呼び出し先のサーバーから送られてきたエラーを処理
                            callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NETWORK_ERROR))
                        } else {
                            if (result.shouldShowAgreement.not()) {
                                isAgreed = true
                            } else {
                                callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NEED_AGREEMENT))
                            }
                        }
                    }.onFailure { throwable ->
                        AppLogger.d("onFailure $throwable")
                        // Covers both the NEED_LOG_OUT and the NETWORK_ERROR outcomes below.
                        isAgreed = false
                        if (ApiHelper.shouldLogoutForApiStatus(throwable.localizedMessage)) {
                            callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NEED_LOG_OUT))
                        } else {
                            callBack?.onError(createErrorInfo(CalbeZaFacade.CalbeZaDataError.NETWORK_ERROR))
                        }
                    }
                }.join()
            }
            return isAgreed
        }

        // 一定時間内に既にチェック済みの場合
        private fun isAgreedFromPreference(): Boolean {
            // Passes the current time in epoch milliseconds. The result is true while the stored
            // next-check time is not yet due.
            val currentDateTime = System.currentTimeMillis()
            return AgreementComponent().shouldCheckAgreementForNextAgreementCheck(currentDateTime)
                .not()
        }

        /**
         * Maps each of the five known prepaid states to its error. A null or unlisted status gives
         * USERINFO_ERROR, so a non-displayable item always ends with some error.
         */
        private fun checkPrepaidCardStatus(prepaidCardStatus: String?): CalbeZaFacade.CalbeZaDataError {
            return when (prepaidCardStatus) {
                PrepaidCardType.NOT_OWNED.state -> {
                    CalbeZaFacade.CalbeZaDataError.PREPAID_NON_HOLD
                }

                PrepaidCardType.CARD_APPLY.state -> {
                    CalbeZaFacade.CalbeZaDataError.PREPAID_APPLYING
                }

                PrepaidCardType.LOCKING_USAGE.state -> {
                    CalbeZaFacade.CalbeZaDataError.PREPAID_LOCKED
                }

                PrepaidCardType.FIRST_LOCKING_USAGE.state -> {
                    CalbeZaFacade.CalbeZaDataError.PREPAID_FIRST_LOCKED
                }

                PrepaidCardType.CORPORATE_USERS.state -> {
                    CalbeZaFacade.CalbeZaDataError.PREPAID_CORPORATE_USER
                }

                else -> CalbeZaFacade.CalbeZaDataError.USERINFO_ERROR
            }
        }

        /**
         * An HTTP failure takes priority over the MAGI state. After a successful response, only
         * NEED_REFRESH_TOKEN and NEED_FORCE_LOGOUT produce an error; every other state gives null.
         */
        private fun getMagiErrorIfNeeded(magiItem: MagiItem): CalbeZaFacade.CalbeZaDataError? {
            if (magiItem.isHttpResponseSuccess.not()) {
                return CalbeZaFacade.CalbeZaDataError.NETWORK_ERROR
            } else {
                when (magiItem.magiState) {
                    MagiState.NEED_REFRESH_TOKEN -> {
                        return CalbeZaFacade.CalbeZaDataError.NEED_REFRESH_TOKEN
                    }

                    MagiState.NEED_FORCE_LOGOUT -> return CalbeZaFacade.CalbeZaDataError.NEED_LOG_OUT
                    else -> return null
                }
            }
        }

        /**
         * Every error report goes through here, so building the error info also clears
         * isGettingCalbeZaInfo. A caller that builds an error info without reporting it still ends
         * the "getting" state.
         */
        private fun createErrorInfo(
            errorType: CalbeZaFacade.CalbeZaDataError,
            transitionUrl: String? = null,
        ): CalbeZaFacade.CalbeZaDataErrorInfo {
            isGettingCalbeZaInfo = false

            return when (errorType) {
                // NETWORK_ERROR and NEED_LOG_OUT share one message, and only the error type tells
                // them apart.
                CalbeZaFacade.CalbeZaDataError.NETWORK_ERROR,
                CalbeZaFacade.CalbeZaDataError.NEED_LOG_OUT,
                -> {
                    // resources() may return null; the message then becomes an empty string
                    // through orEmpty.
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_network_error)
                            .orEmpty(),
                    )
                }

                // The non-hold URL comes from resources rather than from the server's calbeZaItem.
                CalbeZaFacade.CalbeZaDataError.PREPAID_NON_HOLD -> {
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_non_hold)
                            .orEmpty(),
                        buttonMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_non_hold_button)
                            .orEmpty(),
                        transitionURL = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_non_hold_url)
                            .orEmpty(),
                    )
                }

                // Only these three cases use the transitionUrl argument. Elsewhere it is ignored,
                // and a missing argument gives an empty URL.
                CalbeZaFacade.CalbeZaDataError.PREPAID_LOCKED,
                CalbeZaFacade.CalbeZaDataError.PREPAID_APPLYING,
                CalbeZaFacade.CalbeZaDataError.PREPAID_FIRST_LOCKED,
                -> {
                    // au PAYインストール済みであればSchemaURLをそれ以外であればFallbookUrlを入れる
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_error)
                            .orEmpty(),
                        buttonMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_error_button)
                            .orEmpty(),
                        transitionURL = transitionUrl.orEmpty(),
                    )
                }

                CalbeZaFacade.CalbeZaDataError.PREPAID_CORPORATE_USER -> {
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_prepaid_corporate_user)
                            .orEmpty(),
                    )
                }

                CalbeZaFacade.CalbeZaDataError.USERINFO_ERROR -> {
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_user_info_error)
                            .orEmpty(),
                    )
                }

                CalbeZaFacade.CalbeZaDataError.NEED_AGREEMENT -> {
                    // The main flow saves the user type before the agreement check can produce
                    // this error, so this URL is built after that save.
                    val url = GetParameterHelper.getUrlWithUserType(
                        ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_need_agreement_url)
                            .orEmpty(),
                    )

                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_need_agreement)
                            .orEmpty(),
                        buttonMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_need_agreement_button)
                            .orEmpty(),
                        transitionURL = url,
                    )
                }

                CalbeZaFacade.CalbeZaDataError.REQUIRED_UPDATE_SDK -> {
                    CalbeZaFacade.CalbeZaDataErrorInfo(
                        calbeZaDataError = errorType,
                        errorMessage = ResourceComponent().resources()
                            ?.getString(R.string.jp_bravovel_calbeza_request_au_pay_info_required_update_sdk)
                            .orEmpty(),
                    )
                }

                else -> {
                    // Types with no case above, such as NEED_REFRESH_TOKEN and UNAVAILABLE_SDK,
                    // carry only the error type, with no message or URL.
                    CalbeZaFacade.CalbeZaDataErrorInfo(calbeZaDataError = errorType)
                }
            }
        }
    }
}
