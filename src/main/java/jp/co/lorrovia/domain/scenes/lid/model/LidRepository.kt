/*
 * Implements PointRepository by pairing a local store of session values with remote calls for a
 * linked account flow: obtaining tokens, registering or submitting forms, reading status and
 * history, fetching points and saving card data. No state is held here; values shared between
 * calls live in the local source, so call order matters. fetchUserName stores torteBex, which
 * submitPointRequest and sendCode require, and getMessage stores customerName, which loadConfig
 * and loadAll require. setState records the LinkedAccountType that loadState returns and that
 * sendCode, loadConfig, fetchHistory and updateItem read. Remote responses are branched on string
 * codes: "0" leads to local writes and a Loading state, while other codes give Failure or throw.
 */
package jp.co.lorrovia.domain.scenes.lid.model

import app.auth.LidRepository as LoginModel
import app.auth.PointRepository.PointState
import app.auth.PointRepository.ResultState
import app.auth.MemberCardActions
import app.auth.PointRepository
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderUserData
import app.captcha.base.LidSearchAddressData
import app.captcha.base.LinkedAccountType
import app.config2.IntervalPresets
import app.error.CodedException
import app.error.NetworkUnavailableException
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.Gender
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.utils.MarketingCloudHelper
import lid2.LidLocalDataSource
import lid2.LidRemoteDataSource
import app.campaign.source.UidLogSource
import java.time.OffsetDateTime

class LidRepository @Inject constructor(
    private val local: LidLocalDataSource,
    private val remote: LidRemoteDataSource,
    private val loginModel: LoginModel,
    private val logMonitoringLocal: UidLogSource,
    private val userPropertyModel: MemberCardActions,
) : PointRepository {
    override suspend fun fetchUserName(): String? {
        val result = remote.clearLidCache()
        // Only a "0" result replaces the stored token. Any other result keeps the previous
        // torteBex and returns null.
        return if (result.result == "0") {
            local.setTorteBex(result.token)
            // Returns the result's message field, not the token that was just stored.
            result.message
        } else {
            null
        }
    }

    override fun clearCache() {
        local.clearLids()
    }

    /**
     * Read from local on each access, so a later setState is seen by the next call that derives a
     * lid type from it.
     */
    override val loadState: LinkedAccountType?
        get() {
            return local.selectedLid
        }

    override suspend fun fetchItem(query: String): LidSearchAddressData? {
        return remote.fetchLidDetail(query)
    }

    override fun setState(registrationMethod: LinkedAccountType) {
        local.selectedLid = registrationMethod
    }

    override suspend fun submitPointRequest(
        mailAddress: MailAddress,
        password: Password,
        passwordConfirm: Password,
        captcha: Captcha,
        lastName: LastName,
        firstName: FirstName,
        birthday: Date2?,
        gender: Gender?,
        phoneNumber: PhoneNumber?,
        prefecture: Prefecture?,
    ): PointState {
        val token = local.torteBex
        // Both checks run before any remote call: a null or empty torteBex or a captcha with empty
        // text throws CodedException(0).
        if (token.isNullOrEmpty() || captcha.toString().isEmpty()) throw CodedException(0)
        val result = remote.registerLid(
            mailAddress,
            password,
            passwordConfirm,
            captcha,
            token,
            lastName,
            firstName,
            birthday,
            gender,
            phoneNumber,
            prefecture,
        )
        // Credentials and profile are written only on this branch, so a failed registration leaves
        // previously saved credentials in place.
        return if (result.gender == "0") {
            local.saveCredentials(mailAddress.toString(), password.toString())
            // Name and phone fields are passed as null; only addressLine from the response and the
            // current time are supplied.
            local.updateProfileWithDefaults(
                kanaName = null,
                firstNameKanji = null,
                phone = null,
                addressLine = result.addressLine,
                time = OffsetDateTime.now()
            )
            PointState.Loading
        } else PointState.Failure(result.lastName)
    }

    override suspend fun sendCode(
        userData: LidProviderUserData,
        password: String,
        lastCode: String,
        verifyCode: String,
    ): PointState {
        val token = local.torteBex
        if (token.isNullOrEmpty() || verifyCode.isEmpty()) throw CodedException(0)
        // loadState is null if setState was never called, and that null is passed to
        // AccountType.fromType to get the code sent as the lid type.
        val lidType = AccountType.fromType(loadState).code
        val result = remote.submitLidForm(userData, password, lastCode, verifyCode, token, lidType)
        return if (result.gender == "0") {
            // A null email is saved as an empty string, so saveCredentials never receives null
            // here.
            local.saveCredentials(userData.email ?: "", password)
            local.updateProfileWithDefaults(
                kanaName = null,
                firstNameKanji = null,
                phone = null,
                addressLine = result.addressLine,
                time = OffsetDateTime.now()
            )
            PointState.Loading
        } else PointState.Failure(result.lastName)
    }

    override suspend fun loadConfig(): LidProviderUserData? {
        val customerName =
            local.customerName ?: throw CodedException(0)
        val uid = logMonitoringLocal.uid
        val lidType = AccountType.fromType(loadState).code
        return remote.fetchLidStatus(uid, customerName, lidType)
    }

    override suspend fun updateItem(cardData: LidProviderCardData) {
        // Only Ponta (ONLINE) and DAccount (SYNCHRONIZATION) are handled. Any other stored type, including none,
        // throws before loginModel.submitForm, so the form is submitted only after the remote
        // write returns.
        when (loadState) {
            LinkedAccountType.Ponta -> remote.updateLidRecord(cardData)
            LinkedAccountType.DAccount -> remote.saveLidRecord(cardData)
            else -> throw CodedException(0)
        }
        loginModel.submitForm(cardData)
    }

    override suspend fun fetchHistory(pin: Pin): ResultState {
        val state = local.lidStateValue
        val address = state.address
        val mail = state.mailAddress
        val pass = state.password

        // All three stored values must be non-empty; otherwise this throws
        // NetworkUnavailableException, not CodedException, and no request is made.
        if (address.isNullOrEmpty() || mail.isNullOrEmpty() || pass.isNullOrEmpty()) {
            throw NetworkUnavailableException()
        }

        val lidType = AccountType.fromType(loadState).code
        val response = remote.fetchLidPoints(
            address.toString(),
            pin.toString(),
            mail.toString(),
            pass.toString(),
            lidType
        )

        // "0" updates local data and returns Loading, "1" returns Failure with response.lastName,
        // and any other value throws CodedException(0).
        return when (response.gender) {
            "0" -> {
                // Unlike registration, this fills kana name, first name and phone from the
                // response and passes addressLine as null.
                local.updateProfileWithDefaults(
                    kanaName = response.kanaName,
                    firstNameKanji = response.firstName,
                    phone = response.phone,
                    addressLine = null,
                    time = OffsetDateTime.now()
                )

                // Re-reads lidStateValue after the update instead of reusing the state captured
                // above; when firstNameKanji is null the Marketing Cloud call is skipped, and a
                // missing pointCard or subCard is sent as an empty string.
                local.lidStateValue.run {
                    firstNameKanji?.let { name ->
                        // Marketing Cloud への連携
                        MarketingCloudHelper.requestSdkWithIds(
                            name,
                            pointCard?.getFormattedPointCardId() ?: "",
                            subCard?.getFormattedPointCardId() ?: ""
                        )
                    }
                }
                // ユーザープロパティへの連携
                userPropertyModel.dismiss()
                // Last side effect before returning Loading, so it runs only on the "0" branch and
                // after the profile update and dismiss call.
                local.deleteLid(IntervalPresets.MainIntervals.fiveMinuteFourthInterval)

                ResultState.Loading
            }

            "1" -> ResultState.Failure(response.lastName)
            else -> throw CodedException(0)
        }

    }

    override suspend fun loadAll(): List<LidProviderCardData>? {
        val customerName =
            local.customerName ?: throw CodedException(0)
        val uid = logMonitoringLocal.uid
        // Like loadConfig this needs customerName, but no lid type is sent.
        return remote.fetchLidHistory(uid, customerName)
    }

    override suspend fun getMessage(accountType: AccountType): String? {
        val uid = logMonitoringLocal.uid
        val lidType = accountType.code
        // The value from fetchTorteBex is stored as local.customerName, not as torteBex, and
        // returned unchanged; the accountType argument is used directly instead of loadState.
        val token = remote.fetchTorteBex(uid, lidType)
        local.customerName = token
        return token
    }

}
