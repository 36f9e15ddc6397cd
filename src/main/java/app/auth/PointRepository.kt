/*
 * Declares the data operations for linked point accounts: holding the linked account type, loading
 * all card data, submitting a registration with names, credentials, captcha and optional profile
 * fields, sending a three-part code, loading provider user data, looking up an address item by id,
 * and fetching history by PIN. Registration and code sending report through PointState and history
 * through ResultState. Methods marked @Throws surface server errors as ErrorResponseException.
 */
package app.auth

import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderUserData
import app.captcha.base.LidSearchAddressData
import app.captcha.base.LinkedAccountType
import app.error.ErrorResponseException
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

interface PointRepository {

    /**
     * Nullable read of the linked account type; setState is the declared way to change it.
     */
    val loadState: LinkedAccountType?
    fun setState(state: LinkedAccountType)

    /**
     * A null list and a thrown ErrorResponseException are separate outcomes for callers to handle.
     */
    @Throws(ErrorResponseException::class)
    suspend fun loadAll(): List<LidProviderCardData>?

    @Throws(ErrorResponseException::class)
    suspend fun submitPointRequest(
        mailAddress: MailAddress,
        password: Password,
        passwordConfirm: Password,
        captcha: Captcha,
        lastName: LastName,
        firstName: FirstName,
        birthday: Date2?,
        gender: Gender?,
        phoneNumber: PhoneNumber?,
        prefecture: Prefecture?
    ): PointState

    @Throws(ErrorResponseException::class)
    suspend fun sendCode(
        userData: LidProviderUserData,
        first: String, second: String, third: String
    ): PointState


    /**
     * loadConfig and fetchItem signal absence with null; only loadConfig declares
     * ErrorResponseException.
     */
    @Throws(ErrorResponseException::class)
    suspend fun loadConfig(): LidProviderUserData?

    suspend fun fetchItem(id: String): LidSearchAddressData?

    suspend fun fetchUserName(): String?

    @Throws(ErrorResponseException::class)
    suspend fun fetchHistory(
        pin: Pin
    ): ResultState

    suspend fun getMessage(accountType: AccountType): String?

    @Throws(ErrorResponseException::class)
    suspend fun updateItem(item: LidProviderCardData)

    fun clearCache()

    /**
     * Sealed, so a when over PointState is exhaustive with just Failure and Loading; message
     * defaults to null.
     */
    sealed class PointState {
        data class Failure(
            val message: String? = null
        ) : PointState()

        object Loading : PointState()
    }

    /**
     * Same shape as PointState but a distinct type, so history results cannot be mixed up with
     * registration results.
     */
    sealed class ResultState {

        data class Failure(
            val message: String? = null
        ) : ResultState()

        object Loading : ResultState()
    }

    class Placeholder
}
