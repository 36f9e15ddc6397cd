/*
 * Drives a login screen through LiveData: form values are checked by their own value objects, the
 * repository's login state is mapped onto LoginResult events, and a Base64 string from the
 * repository is decoded into a logo drawable. Coroutines run in this ViewModel's own scope, which
 * is the main dispatcher plus one Job that onCleared cancels. The loading flags are set before
 * each job starts and cleared in its finally block, so observers see them drop whether the work
 * succeeds or fails.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.LidRepository
import app.auth.LoginViewModelSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
        val loginModel: LidRepository,
        val logoutModel: LoginViewModelSource) : ViewModel(), CoroutineScope {
    /**
     * Parent Job of every coroutine launched here; cancelling it in onCleared stops pending login
     * and logo work once the ViewModel is discarded.
     */
    val scope = Job()

    val loginInProgress = MutableLiveData<Boolean>()
    val loggedIn = MutableLiveData<Boolean>()
    val busy = MutableLiveData<Boolean>()

    val logoImage = MutableLiveData<Drawable>()
    val errorEvent = MutableLiveData<Event2<Exception>>()
    val messageEvent = MutableLiveData<Event2<Int>>()
    val loginResultEvent = MutableLiveData<Event2<LoginResult>>()
    val loginStateEvent = MutableLiveData<Event2<LidRepository.LoadState>>()
    val logoutResultEvent = MutableLiveData<Event2<LogoutResult>>()
    val retryEvent = MutableLiveData<Event2<Boolean>>()
    val imageLoading = MutableLiveData<Boolean>()
    val logoutLoading = MutableLiveData<Boolean>()

    /** Validity of the login form's fields, written by the login button before a login starts. */
    val isMailAddressValid = MutableLiveData<Boolean>()
    val isPasswordValid = MutableLiveData<Boolean>()
    val isCaptchaValid = MutableLiveData<Boolean>()

    /**
     * Each validator only delegates to the value object's own isValid.
     */
    fun validateEmail(mailAddress: MailAddress): Boolean = mailAddress.isValid()

    fun validatePassword(password: Password): Boolean = password.isValid()

    fun validateCaptcha(captcha: Captcha): Boolean = captcha.isValid()

    /**
     * Logs in with the form's entries; the result comes as loginResultEvent, and imageLoading is
     * cleared afterwards.
     */
    suspend fun requestLogin(mailAddress: MailAddress, password: Password, captcha: Captcha) =
        loginCoroutine2(this, mailAddress, password, captcha)

    /**
     * Only when the repository reports a logged-in state does this call performLogin(true);
     * otherwise a SuccessNoRequired2step(true) state is posted without any repository call, and
     * postValue lets that happen from any thread.
     */
    fun requestLogin() {
        if (loginModel.isLoggedIn) {
            performLogin(true)
        } else {
            loginStateEvent.postValue(Event(LidRepository.LoadState.SuccessNoRequired2step(true)))
        }
    }

    /**
     * With isInitial true, logoutLoading frames the whole request; either way the raw state goes
     * to loginStateEvent before its mapped LoginResult goes to loginResultEvent.
     */
    fun performLogin(isInitial: Boolean) {
        if (isInitial) {
            logoutLoading.value = true
        }
        // Uses the default main-dispatcher context, which is why the LiveData setters below assign
        // value instead of posting.
        launch {
            try {
                val loginResult = loginModel.requestState(isInitial)
                loginStateEvent.value = Event(loginResult)

                when {
                    loginResult is LidRepository.LoadState.SuccessNoRequired2step -> {
                        loginResultEvent.value = Event(LoginResult.Success)
                    }
                    loginResult is LidRepository.LoadState.Loading -> {
                        loginResultEvent.value = Event(LoginResult.Pending)
                    }
                    loginResult is LidRepository.LoadState.LogOut -> {
                        loginResultEvent.value = Event(LoginResult.NG(loginResult.message))
                    }
                    loginResult is LidRepository.LoadState.Failure -> {
                        loginResultEvent.value = Event(LoginResult.Failure(loginResult.message))
                    }
                    loginResult is LidRepository.LoadState.FailureServerOverloaded -> {
                        // Only the initial login reports the overload separately
                        if (isInitial) {
                            // For example, an overload with isInitial false falls to the branch
                            // below and is reported as a plain Failure carrying the same message.
                            loginResultEvent.value = Event(
                                LoginResult.FailureServerOverloaded(loginResult.message)
                            )
                        } else {
                            loginResultEvent.value = Event(LoginResult.Failure(loginResult.message))
                        }
                    }
                    // A Success state without the 2-step suffix maps to Cancelled, not to
                    // LoginResult.Success.
                    loginResult is LidRepository.LoadState.Success -> {
                        loginResultEvent.value = Event(LoginResult.Cancelled)
                    }
                }
            } catch (e: Exception) {
                // On an exception, it is recorded in Crashlytics and sent to errorEvent, and no
                // loginResultEvent is emitted for that attempt.
                FirebaseCrashlytics.getInstance().recordException(e)
                errorEvent.value = Event(e)
            } finally {
                if (isInitial) {
                    logoutLoading.value = false
                }
            }
        }
    }

    fun loadLogo(context: Context) {
        // Set on the caller's thread before the background work starts, so this must be called
        // from the main thread.
        imageLoading.value = true

        // Runs on the IO dispatcher, so every LiveData update in this block uses postValue.
        launch(Dispatchers.IO) {
            try {
                val encodeImage = loginModel.fetchUserName()
                // Flag 0 is Base64.DEFAULT; invalid input throws and reaches the catch below.
                val bytes = Base64.decode(encodeImage, 0)
                val imageBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                logoImage.postValue(
                        BitmapDrawable(context.resources, imageBitmap))
            } catch(e: Exception) {
                errorEvent.postValue(Event(e))
            } finally {
                // Cleared after both success and failure.
                imageLoading.postValue(false)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    sealed class LoginResult {
        object Pending : LoginResult()
        object Success : LoginResult()
        object Cancelled : LoginResult()
        data class NG(val msg: String? = null) : LoginResult()
        data class Failure(val msg: String? = null) : LoginResult()
        data class FailureServerOverloaded(val msg: String? = null) : LoginResult()
    }

    sealed class LogoutResult {
        data class FailureContinue(val msg: String? = null) : LogoutResult()
        data class FailureOver(val msg: String? = null) : LogoutResult()
        object Done : LogoutResult()
    }

    /**
     * Assigns value directly, so callers must be on the main thread.
     */
    fun showMessage(messageId: Int) {
        messageEvent.value = Event(messageId)
    }
}
