package lid2

import app.captcha.base.ContactSummary
import app.captcha.base.LidAccount
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderUserData
import app.captcha.base.LidSearchAddressData
import app.captcha.base.LidSearchUserData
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

interface LidRemoteDataSource {
    suspend fun clearCache()

    suspend fun register(
        email: MailAddress,
        input1: Password,
        input2: Password,
        captcha: Captcha,
        captchaValid: String,
        lastName: LastName,
        firstName: FirstName,
        dob: Date2?,
        gender: Gender?,
        telNo: PhoneNumber?,
        todofuken: Prefecture?,
    ): LidAccount?

    suspend fun getTorteBex(customerId: String, pinCode: String): String?
    suspend fun getUserData(customerId: String, torteBex: String, pinCode: String): LidProviderUserData
    suspend fun getRegisteredCardInfo(customerId: String, torteBex: String): List<LidProviderCardData>
    suspend fun checkCardRegistered(): Boolean
    suspend fun cancelLid(customerId: String)
    /**
     * The return type is non-null, so failure cannot be reported as a null result.
     */
    suspend fun authenticateLid(
        mailAddress: String,
        pinCode: String,
        lastName: String,
        firstName: String,
        telNo: String,
    ): MemberInfo
    /**
     * Mail address and names are required. Kana, phone and zip code may be null.
     */
    suspend fun searchLid(
        mailAddress: String,
        lastName: String,
        firstName: String,
        lastNameKana: String?,
        firstNameKana: String?,
        telNo: String?,
        zipCode: String?,
    ): LidSearchUserData
   /**
    * Needs both the customer id and a LID token plus the PIN.
    */
   suspend fun profile(
        customerId: String,
        torteBex: String,
        mailAddress: String,
        pinCode: String,
    ): ProfileInfo
    suspend fun fetchAll(): List<LidProviderCardData>
    suspend fun fetchSingle(customerId: String): LidSearchAddressData
    suspend fun updateEntry(item: LidProviderCardData)
    suspend fun addEntry(item: LidProviderCardData)
    /**
     * The result is nullable, and the call takes both the user data and three raw strings.
     */
    suspend fun updateLidDetails(item: LidProviderUserData, customerId: String, torteBex: String, input1: String, input2: String, lidData: String): ContactSummary?
}
