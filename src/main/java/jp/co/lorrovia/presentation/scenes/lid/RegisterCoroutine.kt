/*
 * Runs the PIN check for RegisterViewModel. The result of fetchHistory is posted as an Event on
 * pinCheckResult, a thrown exception goes to error instead, and isProcessing is set back to false
 * in every case.
 */
package jp.co.lorrovia.presentation.scenes.lid

import app.auth.PointRepository
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.utils.Event

internal suspend fun registerCoroutine(model: RegisterViewModel, formValue: Pin) {
    try {
        model.registerModel.fetchHistory(formValue).also { result ->
            when (result) {

                is PointRepository.ResultState.Loading -> {
                    model.pinCheckResult.value = Event(RegisterViewModel.PinCheckResult.PinCheckSuccess)
                }

                is PointRepository.ResultState.Failure -> {
                    // The failure message from the repository is carried into PinCheckFailure
                    // unchanged.
                    model.pinCheckResult.value = Event(RegisterViewModel.PinCheckResult.PinCheckFailure(result.message))
                }
            }
        }

    } catch (e: Exception) {
        model.error.value = Event(e)
    } finally {
        model.isProcessing.value = false
    }
}
