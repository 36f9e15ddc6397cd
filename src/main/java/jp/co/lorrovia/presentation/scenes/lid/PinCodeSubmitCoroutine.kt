/*
 * Submits a PIN through loginModel.fetchPointHistory and maps the LoadResult to a LogoutResult
 * event on logoutResultEvent, passing the result's message along for both failure kinds.
 * Cancellation is rethrown, other exceptions become errorEvent, and imageLoading is reset to false
 * in every case.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import kotlin.coroutines.cancellation.CancellationException
import jp.co.lorrovia.utils.Event2
import app.auth.LidRepository

internal suspend fun pinCodeSubmitCoroutine(model: LoginViewModel, request: Pin) {
    try {
        val pointHistoryState = model.loginModel.fetchPointHistory(
            request,
        )
        // SUCCESS maps to Done, FAILURE_CONTINUE to FailureContinue and FAILURE_OVER to
        // FailureOver, and any other value posts nothing.
        when (pointHistoryState) {
            LidRepository.LoadResult.SUCCESS -> model.logoutResultEvent.postValue(
                Event2(
                    LoginViewModel.LogoutResult.Done,
                ),
            )

            LidRepository.LoadResult.FAILURE_CONTINUE -> model.logoutResultEvent.postValue(
                Event2(
                    LoginViewModel.LogoutResult.FailureContinue(
                        pointHistoryState.message,
                    ),
                ),
            )

            LidRepository.LoadResult.FAILURE_OVER -> model.logoutResultEvent.postValue(
                Event2(
                    LoginViewModel.LogoutResult.FailureOver(
                        pointHistoryState.message,
                    ),
                ),
            )

            else -> {
                // do nothing
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation reach the launching scope rather than being posted as an
        // error, and the finally block still runs first.
        throw e
    } catch (e: Exception) {
        // Other exceptions are posted as an error event instead of escaping the coroutine.
        model.errorEvent.postValue(Event2(e))
    } finally {
        model.imageLoading.postValue(false)
    }
}
