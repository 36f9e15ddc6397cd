/*
 * Implements LidRepository on top of a local LID state store, a remote LID API and several feature
 * caches (coupons, notices, my box, points, tokens). Account calls go through the private login,
 * whose result code decides whether credentials are stored, card data is written through
 * saveCardInfo and then refreshed, or a failure or logout state is returned. fetchPointHistory,
 * submitForm and login all persist card numbers through saveCardInfo, which compares them with the
 * currently stored card type to pick the type it saves. Shared state lives in lidLocalDataSource:
 * its lidStateValue is read at the start of most methods, and torteBex links fetchUserName to
 * registerCard.
 */
package jp.co.lorrovia.domain.scenes.lid.model

import androidx.annotation.VisibleForTesting
import app.auth.LidRepository
import app.auth.LoginViewModelSource
import app.auth.MemberCardActions
import app.auth.MemberCardView
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderCardData.PointType
import app.config2.IntervalPresets
import app.coupon3.CouponRepository
import app.coupon4.CouponDao
import javax.inject.Inject
import app.error.CodedException
import app.error.ErrorBodyException
import app.error.NetworkUnavailableException
import app.items.repo.ItemDao
import app.mileage.MileageCampaignApi
import app.mybox.repository.MyBoxRepository
import mypage.MyPageTokenRepository
import app.repository.SelfPayApi
import app.scan.ScanLotteryCache
import app.viewmodel.PointLocalDataSource
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.utils.MarketingCloudHelper
import lid2.LidLocalDataSource
import lid2.LidRemoteDataSource
import java.time.OffsetDateTime

/**
 * The class keeps no state of its own beyond these injected collaborators, so every read and write
 * goes through them.
 */
class LidRepositoryImpl @Inject constructor(
    private val userDataModel: MemberCardView,
    private val logoutModel: LoginViewModelSource,
    private val lidLocalDataSource: LidLocalDataSource,
    private val lidRemoteDataSource: LidRemoteDataSource,
    private val myBoxModel: MyBoxRepository,
    private val pointLocalDataSource: PointLocalDataSource,
    private val couponLocal: CouponDao,
    private val mideTiaModel: MyPageTokenRepository,
    private val torsaVikLocal: ScanLotteryCache,
    private val noticeLocal: ItemDao,
    private val mileageCampaignModel: MileageCampaignApi,
    private val couponModel: CouponRepository,
    private val userPropertyModel: MemberCardActions,
    private val selfPayModel: SelfPayApi,
) : LidRepository {

    /**
     * Runs each reset as a sequential suspend call with nothing caught, so an exception from any
     * step skips every later step.
     */
    override suspend fun logout() {

        //quanpon local dataをリセット
        couponLocal.resetInterval(IntervalPresets.MainIntervals.thirtyMinuteInterval)
        couponLocal.resetInterval(IntervalPresets.MainIntervals.thirtyMinuteRetryInterval)
        couponLocal.resetInterval(IntervalPresets.MainIntervals.thirtyMinuteSecondInterval)
        couponLocal.resetInterval(IntervalPresets.MainIntervals.fiveMinuteSecondInterval)
        couponLocal.resetInterval(IntervalPresets.MainIntervals.dailyInterval)

        //notice local dataを削除する
        noticeLocal.removeEntry(IntervalPresets.SixHourIntervals.sixHourInterval)

        couponLocal.resetInterval(IntervalPresets.MainIntervals.fiveMinuteInterval)
        couponLocal.resetInterval(IntervalPresets.MainIntervals.fiveMinuteFourthInterval)

        noticeLocal.countItems()

        //my box local data 削除
        myBoxModel.clear()

        torsaVikLocal.clearInterval(IntervalPresets.DayIntervals.dayAltInterval)

        mileageCampaignModel.fetchLatestCampaign()

        mideTiaModel.clearToken()
        couponModel.resetCouponData()
    }

    /**
     * Fails with NetworkUnavailableException before any network call when the stored address, mail
     * address or password is null or empty.
     */
    override suspend fun fetchPointHistory(pin: Pin): LidRepository.LoadResult {
        val lid = lidLocalDataSource.lidStateValue
        if (lid.address.isNullOrEmpty() ||
            lid.mailAddress.isNullOrEmpty() ||
            lid.password.isNullOrEmpty()
        ) {
            throw NetworkUnavailableException()
        }

        return try {
            // The remote request uses the stored address as the phone number, together with the
            // stored credentials and the PIN as a string.
            val result = lidRemoteDataSource.fetchLidSummary(
                phoneNumber = lid.address.toString(),
                pin = pin.toString(),
                mailAddress = lid.mailAddress.toString(),
                password = lid.password.toString()
            )
            // holderName carries the result code, and only "0" counts as success. Any other code
            // becomes CodedException(0), which is not an ErrorBodyException, so the catch below
            // lets it propagate.
            when (result.holderName) {
                RESULT_CODE_SUCCESS -> {
                    // The arguments are positional: cardCode becomes name, expiryDate the Ponta
                    // number, cardNumber the d POINT number and cardId the phone number. The
                    // currently stored card type is passed as the type.
                    saveCardInfo(
                        result.cardCode,
                        result.cardName,
                        result.expiryDate,
                        result.issuer,
                        result.cardNumber,
                        result.status,
                        lid.pointCardType,
                        result.cardId,
                        null,
                        mailAddress = lid.mailAddress.toString(),
                        password = lid.password.toString()
                    )
                    // A null isActive leaves the flags untouched. The visibility and enabled flag
                    // are written only when the value differs from lidVerified, so repeating the
                    // same value writes nothing.
                    val isVerified = result.isActive
                    if (isVerified != null) {
                        if (lidLocalDataSource.lidVerified != isVerified) {
                            userPropertyModel.setVisible(isVerified)
                            lidLocalDataSource.setPointCardEnabled(isVerified)
                        }
                    }
                    // After the card info is saved, this refreshes card data, syncs coupons for
                    // result.cardCode and then resets the five-minute-fourth coupon interval, in
                    // that order.
                    refreshCardData()
                    syncCoupons(result.cardCode)
                    couponLocal.resetInterval(IntervalPresets.MainIntervals.fiveMinuteFourthInterval)
                    LidRepository.LoadResult.SUCCESS
                }

                else -> throw CodedException(CODE_UNDEFINED)
            }
        } catch (e: ErrorBodyException) {
            // Maps server error codes to results: "2" gives FAILURE_OVER, "1" gives
            // FAILURE_CONTINUE, and any other code throws CodedException(0). The server error
            // message is attached to the returned value.
            val errorBody = e.errorBody
            val success = when (errorBody.resultCodeString) {
                RESULT_CODE_POINT_LINK_REQUIRED -> LidRepository.LoadResult.FAILURE_OVER
                RESULT_CODE_POINT_INQUIRY_REQUIRED -> LidRepository.LoadResult.FAILURE_CONTINUE
                else -> throw CodedException(CODE_UNDEFINED)
            }
            success.message = errorBody.errorMessage
            success

        }
    }

    /**
     * Needs the token that fetchUserName stores as torteBex. A missing or empty token, or an empty
     * captcha, throws CodedException(0). Because overloadCheck is false, a "99" server error comes
     * back as LogOut rather than FailureServerOverloaded.
     */
    override suspend fun registerCard(
        mailAddress: MailAddress,
        password: Password,
        captcha: Captcha
    ): LidRepository.LoadState = lidLocalDataSource.torteBex?.let { token ->
        if (token.isEmpty() || captcha.toString().isEmpty()) {
            throw CodedException(CODE_UNDEFINED)
        }
        login(
            mailAddress = mailAddress.toString(),
            password = password.toString(),
            loginType = LOGIN_TYPE_EXISTING_CARD,
            firstNameKanji = null,
            captcha = captcha.toString(),
            token = token,
            phoneNumber = null,
            overloadCheck = false
        )
    } ?: throw CodedException(CODE_UNDEFINED)

    /**
     * Result codes are strings because they are compared with string fields of remote responses.
     * CODE_UNDEFINED is the code used for every CodedException thrown here.
     */
    companion object {
        private val DEFAULT_STATUS = 0
        private const val CODE_UNDEFINED = 0
        private const val RESULT_CODE_SUCCESS = "0"
        private const val RESULT_CODE_POINT_INQUIRY_REQUIRED = "1"
        private const val RESULT_CODE_POINT_LINK_REQUIRED = "2"
        private const val LOGIN_TYPE_EXISTING_CARD = "0"
        private const val LOGIN_TYPE_ALREADY_LOGGED_IN = "1"
        private const val RESULT_CODE_LOGIN_SUCCESS = "0"
        private const val RESULT_CODE_LOGIN_NO_PONTA = "1"
        private const val RESULT_CODE_OVERLOAD = "99"
    }

    /**
     * Goes through a chain of early exits: an unverified user gets Success, an unchanged day gets
     * SuccessNoRequired2step(true), an unlinked card logs out, and otherwise it re-logs in with
     * the stored data.
     */
    override suspend fun requestState(forceRefresh: Boolean): LidRepository.LoadState {
        val currentState = lidLocalDataSource.lidStateValue

        // Unverified users return before any local or remote state is touched.
        if (!userDataModel.isVerified) {
            return LidRepository.LoadState.Success
        }

        // デイリーリセットのチェック（更新日が未設定または今日であればリクエストしない）
        val isDailyReset = !forceRefresh && lidLocalDataSource.lidStateValue.birthday.let { time ->
            time == null || OffsetDateTime.now().let { now ->
                now.year == time.year && now.dayOfYear == time.dayOfYear
            }
        }

        // The check compares the year and dayOfYear of now with those of the stored time, without
        // converting offsets. If both are in the same year with dayOfYear 120, no request is made.
        // A stored dayOfYear of 119 continues, as does any stored time when forceRefresh is true.
        if (isDailyReset) {
            return LidRepository.LoadState.SuccessNoRequired2step(true)
        }

        // 紐付けがない場合はログアウトへ
        if (!currentState.isPointCardLinked) {
            // Reloads the logout model before reporting LogOut(null), so callers receive a state
            // that is already applied.
            logoutModel.reload()
            return LidRepository.LoadState.LogOut(null)
        }

        // Missing stored credentials are sent to the server as empty strings instead of stopping
        // the call.
        val address = currentState.mailAddress ?: ""
        val password = currentState.password ?: ""

        // Uses login type "1" with the stored name and phone number, and sets overloadCheck so
        // that a "99" error returns FailureServerOverloaded instead of logging out.
        val result = login(
            mailAddress = address,
            password = password,
            loginType = LOGIN_TYPE_ALREADY_LOGGED_IN,
            firstNameKanji = currentState.firstNameKanji,
            captcha = null,
            token = null,
            phoneNumber = currentState.phoneNumber,
            overloadCheck = true
        )

        // Only two outcomes cause side effects here. Loading, Failure and FailureServerOverloaded
        // are returned unchanged.
        when (result) {
            is LidRepository.LoadState.SuccessNoRequired2step -> {
                // Writes the same five-minute-alt preset that isLoggedIn checks with hasLid, so
                // this success marks the user as logged in. A snapshot load failure is ignored
                // afterwards.
                lidLocalDataSource.saveLid(IntervalPresets.MixedIntervals.fiveMinuteAltInterval)
                try {
                    myBoxModel.loadSnapshots(true)
                } catch (e: Exception) {
                    // 失敗しても結果はそのまま返す
                }
            }

            is LidRepository.LoadState.LogOut -> {
                // Reloads the logout model for LogOut results coming from login, which covers
                // every server error except an overload.
                logoutModel.reload()
            }

            else -> Unit
        }

        return result
    }

    /**
     * Stores the type first so that retry runs against the new selection.
     */
    override fun setCardType(selected: PointCardType) {
        lidLocalDataSource.setPointCardType(selected)
        userPropertyModel.retry()
    }

    /**
     * Rebuilds the stored card info from the current state plus the chosen provider card, then
     * notifies MarketingCloud.
     */
    override fun submitForm(providerCardData: LidProviderCardData): Unit? {
        // 現在のステートを直接取得
        val state = lidLocalDataSource.lidStateValue

        val index = providerCardData.number
        val type = providerCardData.type

        // ポイントカードの種類とポイント番号を特定
        val (cardType, pontaPoint, dPoint) = when (type) {
            // The selected number goes into the matching slot, and the other slot is taken from
            // state. For Ponta, the D POINT number comes from lastNameKanji. For D POINT, the
            // Ponta number comes from lastNameKana. Example: Ponta "123" with an empty
            // lastNameKanji saves Ponta "123" with no D POINT number, and saveCardInfo then stores
            // PONTA unless the stored type was D_POINT.
            PointType.Ponta -> Triple(PointCardType.PONTA, index, state.lastNameKanji)
            PointType.DPoint -> Triple(PointCardType.D_POINT, state.lastNameKana, index)
            else -> throw CodedException(CODE_UNDEFINED)
        }

        // ローカルの状態を更新
        saveCardInfo(
            name = state.firstNameKanji,
            kana = state.email,
            pointNumberPonta = pontaPoint,
            pointStartDayPonta = state.postCode,
            pointNumberDPOINT = dPoint,
            pointStartDayDPOINT = state.address2,
            type = cardType,
            address = state.address,
            phoneNumber = state.phoneNumber,
            mailAddress = state.mailAddress ?: "",
            password = state.password ?: "",
        )

        // MarketingCloud への連携
        userDataModel.memo?.let { memo ->
            MarketingCloudHelper.requestSdkWithIds(
                memo,
                userDataModel.owner?.getFormattedPointCardId() ?: "",
                userDataModel.birthday?.getFormattedPointCardId() ?: "",
            )
        }
        // Returns Unit on every path that does not throw, never null.
        return Unit
    }

    /**
     * Clears point data before recording the daily call, while resetState below only records the
     * call.
     */
    override fun clearSession() {
        pointLocalDataSource.clear()
        pointLocalDataSource.recordCall(IntervalPresets.DailyIntervals.dailyInterval)
    }

    /**
     * [LID] 登録済み判定
     */
    override val isLoggedIn: Boolean
        get() = lidLocalDataSource.hasLid(IntervalPresets.MixedIntervals.fiveMinuteAltInterval)

    /**
     * On result "0", stores the response token as torteBex, which registerCard requires, and
     * returns the message. Any other result returns null and leaves the token unchanged.
     */
    override suspend fun fetchUserName(): String? {
        val response = lidRemoteDataSource.clearLidCache()

        if (response.result == RESULT_CODE_SUCCESS) {
            lidLocalDataSource.setTorteBex(response.token)
            return response.message
        }
        return null
    }

    override suspend fun refreshSession() {
        lidRemoteDataSource.clearLidRecords()
    }

    override suspend fun checkLoginStatus(): Boolean {
        return lidRemoteDataSource.isLidRegistered()
    }

    override fun resetState() {

        pointLocalDataSource.recordCall(IntervalPresets.DailyIntervals.dailyInterval)
    }

    override suspend fun saveToken(token: String) {
        lidRemoteDataSource.deleteLidByCustomer(token)
    }

    /**
     * The result code arrives in memberAddress. Code "0" stores the credentials and returns
     * Loading. Code "1" saves the returned card data and returns SuccessNoRequired2step(false).
     * Any other code returns Failure(null). Exceptions other than ErrorBodyException propagate to
     * the caller.
     */
    private suspend fun login(
        mailAddress: String,
        password: String,
        loginType: String,
        firstNameKanji: String?,
        captcha: String?,
        token: String?,
        phoneNumber: String?,
        overloadCheck: Boolean = false,
    ): LidRepository.LoadState {
        return try {
            val result = lidRemoteDataSource.linkLidAccount(
                mailAddress, password, loginType, firstNameKanji, captcha, token, phoneNumber
            )

            when (result.memberAddress) {
                RESULT_CODE_LOGIN_SUCCESS -> {
                    // Saves credentials before updating the profile, with memberRank stored as the
                    // address and the update time set to now.
                    lidLocalDataSource.saveCredentials(mailAddress, password)
                    lidLocalDataSource.updateLidProfile(
                        address = result.memberRank,
                        pointUpdateDate = OffsetDateTime.now(),
                    )
                    LidRepository.LoadState.Loading
                }

                RESULT_CODE_LOGIN_NO_PONTA -> {
                    // The response fields are mapped to card slots by name, and the card type
                    // comes from userDataModel rather than from the response.
                    saveCardInfo(
                        name = result.memberEmail,
                        kana = result.memberId,
                        pointNumberPonta = result.memberPhone,
                        pointStartDayPonta = result.memberGrade,
                        pointNumberDPOINT = result.memberName,
                        pointStartDayDPOINT = result.memberCode,
                        type = userDataModel.cardType,
                        phoneNumber = phoneNumber,
                        address = null,
                        mailAddress = mailAddress,
                        password = password,
                    )
                    val isVerified = result.isMemberActive
                    if (isVerified != null) {
                        if (lidLocalDataSource.lidVerified != isVerified) {
                            userPropertyModel.setVisible(isVerified)
                            lidLocalDataSource.setPointCardEnabled(isVerified)
                        }
                    }
                    refreshCardData()
                    LidRepository.LoadState.SuccessNoRequired2step(false)
                }

                else -> {
                    LidRepository.LoadState.Failure(null)
                }
            }
        } catch (e: ErrorBodyException) {
            val errorBody = e.errorBody
            // FailureServerOverloaded is returned only for code "99" when the caller set
            // overloadCheck. Every other server error, including an unchecked "99", becomes LogOut
            // carrying the server message.
            if (errorBody.resultCodeString == RESULT_CODE_OVERLOAD && overloadCheck) {
                LidRepository.LoadState.FailureServerOverloaded(errorBody.errorMessage)
            } else {
                LidRepository.LoadState.LogOut(errorBody.errorMessage)
            }
        }
    }

    /**
     * If refresh fails, sync is skipped, and the error is swallowed. The MarketingCloud call runs
     * only when memo is non-null, and missing ids are sent as empty strings.
     */
    private suspend fun refreshCardData() {
        try {
            myBoxModel.refresh()
            myBoxModel.sync()
        } catch (e: Exception) {
            // 失敗しても連携処理は続行する
        }
        userDataModel.memo?.let { memo ->
            MarketingCloudHelper.requestSdkWithIds(
                memo,
                userDataModel.owner?.getFormattedPointCardId() ?: "",
                userDataModel.birthday?.getFormattedPointCardId() ?: "",
            )
        }
    }

    /**
     * Empty numbers count as absent, and an absent number also drops its start day. The saved type
     * is pTypeDPOINT, which is the given type (or NONE) when either number is present. It becomes
     * NONE when no D POINT number is given and D_POINT was stored, or when both numbers are
     * absent.
     */
    @VisibleForTesting
    fun saveCardInfo(
        name: String?,
        kana: String?,
        pointNumberPonta: String?,
        pointStartDayPonta: String?,
        pointNumberDPOINT: String?,
        pointStartDayDPOINT: String?,
        type: PointCardType?,
        phoneNumber: String?,
        address: String?,
        mailAddress: String,
        password: String,
    ) {
        // State is read before any write, so the type checks below compare against the previously
        // stored type.
        val state = lidLocalDataSource.lidStateValue
        val pontaNumber = pointNumberPonta?.takeIf { it.isNotEmpty() }
        val dPointNumber = pointNumberDPOINT?.takeIf { it.isNotEmpty() }

        val pontaStartDay: String?
        val dpointStartDay: String?
        val pTypePonta: PointCardType
        val pTypeDPOINT: PointCardType

        if (pontaNumber != null) {
            pontaStartDay = pointStartDayPonta
            pTypePonta = type ?: PointCardType.NONE
        } else {
            pontaStartDay = null
            pTypePonta = PointCardType.NONE

            // A previously stored card type can match only one of the two checks, so point data is
            // reset at most once per call. Example: an empty Ponta number and D POINT "987" with
            // type D_POINT, while PONTA was stored, resets point data, nulls the Ponta fields and
            // saves D_POINT.
            if (state.pointCardType == PointCardType.PONTA) {
                pointLocalDataSource.reset()
            }
        }

        // 最終的に保存するカード種別
        if (dPointNumber != null) {
            dpointStartDay = pointStartDayDPOINT
            pTypeDPOINT = type ?: PointCardType.NONE

        } else {
            dpointStartDay = null
            if (state.pointCardType == PointCardType.D_POINT) {
                pointLocalDataSource.reset()
                pTypeDPOINT = PointCardType.NONE
            } else {
                // When no D POINT number is given and D_POINT was not stored, the Ponta decision
                // is kept.
                pTypeDPOINT = pTypePonta
            }
        }
        lidLocalDataSource.updateLidProfile(
            firstName = name,
            kana = kana,
            pointNumberPonta = pontaNumber,
            pointStartDayPonta = pontaStartDay,
            pointNumberDPOINT = dPointNumber,
            pointStartDayDPOINT = dpointStartDay,
            phoneNumber = phoneNumber,
            address = address,
            pointUpdateDate = OffsetDateTime.now(),
        )

        // The type is stored after the profile update, followed by the credentials.
        lidLocalDataSource.setPointCardType(pTypeDPOINT)
        lidLocalDataSource.saveCredentials(mailAddress, password)
    }

    /**
     * A null card code returns without calling hideCard. Every other path ends in hideCard,
     * including a failed search.
     */
    private suspend fun syncCoupons(cardCode: String?) {

        if (cardCode == null) {
            return
        }
        val couponProductsResult = try {
            selfPayModel.searchProducts(cardCode, 1, null)
        } catch (e: Exception) {
            userPropertyModel.hideCard()
            return
        }

        try {
            // The cache is cleared only when the first element of the search result is non-empty,
            // and a failure while clearing does not skip hideCard.
            if (couponProductsResult.first.isNotEmpty()) {
                selfPayModel.clearCache()
            }
        } catch (e: Exception) {
            // 失敗しても続行する
        }
        userPropertyModel.hideCard()
    }
}
