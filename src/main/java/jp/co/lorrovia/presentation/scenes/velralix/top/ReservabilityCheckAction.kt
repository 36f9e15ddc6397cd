/*
 * Syncs reservation data for one store and date through the view model, then fires a reload event;
 * on failure it either closes the screen or reports the error.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import app.error.ErrorBodyException
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import app.result.ApiResult

class ReservabilityCheckAction(
    private val viewModel: VelraLixTopViewModel,
    private val storeId: String,
    private val date: String,
) {
    suspend fun check() {
        runCatching {
            // The sync result itself is not used; success only triggers reloadEvent.
            viewModel.reserveModel.sync(
                storeId = storeId,
                selectedDate = date,
            )
        }.onSuccess {
            triggerEvent(viewModel.reloadEvent)
        }.onFailure { e ->
            // Network errors and timeouts close the screen; any other error is reported.
            if ((e as? ErrorBodyException)?.errorBody is ApiResult.NetworkError || (e as? ErrorBodyException)?.errorBody is ApiResult.Timeout) {
                // For example, an ErrorBodyException whose errorBody is ApiResult.Timeout fires
                // closeEvent, while a plain IOException is published through loadError.
                triggerEvent(viewModel.closeEvent)
            } else {
                viewModel.loadError.value = Event(e as Exception)
            }
        }
    }
}
