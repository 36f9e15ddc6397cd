/*
 * Declares the repository contract for account sessions: choosing the point card type, refreshing,
 * resetting and clearing session state, saving a token, logging out, fetching point history by
 * PIN, submitting card data and registering with mail address, password and captcha. Outcomes come
 * back as LoadState, a sealed set of six cases, or LoadResult, a three-value enum. isLoggedIn
 * gives a synchronous view of login and checkLoginStatus a suspending one.
 */
package app.auth

import app.captcha.base.LidProviderCardData
import app.error.ErrorResponseException
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin

interface LidRepository {

    fun setCardType(cardType: PointCardType)

    suspend fun refreshSession()

    suspend fun fetchUserName(): String?

    suspend fun saveToken(token: String)

    suspend fun logout()

    fun resetState()

    fun clearSession()

    @Throws(ErrorResponseException::class)
    suspend fun fetchPointHistory(
        pin: Pin
    ): LoadResult

    @Throws(ErrorResponseException::class)
    fun submitForm(data: LidProviderCardData): Unit?

    @Throws(ErrorResponseException::class)
    suspend fun registerCard(
        mailAddress: MailAddress,
        password: Password,
        captcha: Captcha
    ): LoadState


    val isLoggedIn: Boolean

    suspend fun checkLoginStatus(): Boolean?

    suspend fun requestState(clear: Boolean): LoadState

    sealed class LoadState {

        data class Failure(
            val message: String? = null
        ) : LoadState()

        data class FailureServerOverloaded(
            val message: String? = null
        ) : LoadState()

        data class LogOut(
            val message: String? = null
        ) : LoadState()

        data class SuccessNoRequired2step(
            val skipped: Boolean = false
        ) : LoadState()

        object Loading : LoadState()
        object Success : LoadState()

    }

    enum class LoadResult {

        SUCCESS,
        FAILURE_CONTINUE,
        FAILURE_OVER;

        /**
         * Enum constants are single shared instances, so a message set on one stays visible to
         * every later reader until reassigned.
         */
        var message: String? = null
    }

    class Placeholder

}
