/*
 * Sends a login request through the view model's loginModel and turns the returned load state into
 * a LoginResult event on loginResultEvent. Exceptions go to Crashlytics and errorEvent, and
 * imageLoading is set back to false on every exit path so the loading indicator clears.
 */
package jp.co.lorrovia.presentation.scenes.lid

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.utils.Event2
import app.auth.LidRepository

internal suspend fun loginCoroutine2(model: LoginViewModel, email: MailAddress, password: Password, option: Captcha) {
    try {
        val state = model.loginModel.registerCard(
            email,
            password,
            option,
        )
        // LogOut and Failure both become a Failure result carrying state.message, and any other
        // state posts nothing.
        when (state) {
            is LidRepository.LoadState.SuccessNoRequired2step -> {
                model.loginResultEvent.postValue(Event2(LoginViewModel.LoginResult.Success))
            }

            is LidRepository.LoadState.Loading -> {
                model.loginResultEvent.postValue(Event2(LoginViewModel.LoginResult.Pending))
            }

            is LidRepository.LoadState.LogOut -> {
                model.loginResultEvent.postValue(Event2(LoginViewModel.LoginResult.Failure(state.message)))
            }

            is LidRepository.LoadState.Failure -> {
                model.loginResultEvent.postValue(Event2(LoginViewModel.LoginResult.Failure(state.message)))
            }

            else -> {
                // DO NOTHING
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        model.errorEvent.postValue(Event2(e))
    } finally {
        // Runs after both the success and the exception paths.
        model.imageLoading.postValue(false)
    }
}
