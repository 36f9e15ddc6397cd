/*
 * Declares suspending calls for LID accounts: linking and registering members, submitting the
 * provider form, reading status, address, card, points and history data, and saving, updating,
 * deleting or clearing provider card records. Every member suspends, so callers must run them
 * inside a coroutine.
 */
package lid2

import app.captcha.base.ApiResult
import app.captcha.base.CardInfo
import app.captcha.base.ContactSummary
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderUserData
import app.captcha.base.LidSearchAddressData
import app.captcha.base.MemberInfo
import app.captcha.base.ProfileInfo
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.Gender
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture

/**
 * Remote LID calls; implemented by jp.co.lorrovia.data.scenes.lid.LidRepository. The members and
 * types are those of that implementation and of the domain repositories that call it.
 */
interface LidRemoteDataSource {
    /**
     * Only mailAddress, password and loginType are required; the four profile fields may be null.
     */
    suspend fun linkLidAccount(
        mailAddress: String,
        password: String,
        loginType: String,
        fullName: String?,
        birthday: String?,
        gender: String?,
        phoneNumber: String?
    ): MemberInfo

    /** Fetches a captcha (result, token and message). */
    suspend fun clearLidCache(): ApiResult

    /**
     * Sends the provider user with both password fields, the captcha answer and its code, and
     * returns a ContactSummary.
     */
    suspend fun submitLidForm(
        user: LidProviderUserData,
        password: String,
        password2: String,
        captcha: String,
        captchaCode: String,
        oidcType: String,
    ): ContactSummary

    /**
     * Takes the same providerKey and oidcType as fetchLidStatus, which also needs providerToken.
     */
    suspend fun fetchTorteBex(providerKey: String, oidcType: String): String

    suspend fun fetchLidStatus(providerKey: String, providerToken: String, oidcType: String): LidProviderUserData

    /**
     * Takes only a postal code and returns address search data.
     */
    suspend fun fetchLidDetail(postCode: String): LidSearchAddressData

    suspend fun isLidRegistered(): Boolean

    /**
     * Needs the phone number with pin and the mail and password pair together to return CardInfo.
     */
    suspend fun fetchLidSummary(
        phoneNumber: String,
        pin: String,
        mailAddress: String,
        password: String,
    ): CardInfo

    /**
     * Takes one LidProviderCardData and returns nothing, the same shape as updateLidRecord.
     */
    suspend fun saveLidRecord(providerCardData: LidProviderCardData)

    /**
     * Typed form of the registration data: both passwords, the captcha and its code, and both
     * names are required, while birthday, gender, phone and prefecture may be null.
     */
    suspend fun registerLid(
        mailAddress: MailAddress,
        password: Password,
        password2: Password,
        captcha: Captcha,
        captchaCode: String,
        lastName: LastName,
        firstName: FirstName,
        birthday: Date2?,
        gender: Gender?,
        phoneNumber: PhoneNumber?,
        prefecture: Prefecture?
    ): ContactSummary

    /**
     * Exchanges userCode and authCode together with mail and password for ProfileInfo under the
     * given oidcType.
     */
    suspend fun fetchLidPoints(
        userCode: String,
        authCode: String,
        mailAddress: String,
        password: String,
        oidcType: String
    ): ProfileInfo

    /**
     * Identified only by the access token; no key or mail address is passed.
     */
    suspend fun deleteLidByCustomer(accessToken: String)

    suspend fun updateLidRecord(providerCardData: LidProviderCardData)

    suspend fun fetchLidHistory(providerKey: String, providerToken: String): List<LidProviderCardData>

    suspend fun clearLidRecords()
}
