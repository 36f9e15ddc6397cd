/*
 * Loads the reservation list as a suspending extension on the view model, turning the fetch result
 * into bindable items, showing a footer only when items exist, and routing failures by error type.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import app.error.ErrorBodyException
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent

/**
 * 予約一覧を取得します。
 *
 * 成功した場合は、[VelraLixReservationListViewModel.historyItemsLiveData]に取得結果を設定し、
 * 1件以上存在する場合は[VelraLixReservationListViewModel.displayItemsLiveData]にフッターを設定します。
 * 失敗した場合は、エラーの種類に応じて[VelraLixReservationListViewModel.reservationResultLiveData]
 * または[VelraLixReservationListViewModel.errorLiveData]にイベントを設定します。
 */
internal suspend fun VelraLixReservationListViewModel.loadReservations() {
    loadingLiveData.value = true
    runCatching {
        // A null fetch result is treated as an empty list, so a successful call with nothing to
        // show sets no footer.
        val resultList = reserveModel.fetchPointCards().orEmpty()
        toBindableItems(resultList)
    }
        .onSuccess {
            historyItemsLiveData.value = it
            displayItemsLiveData.value = if (it.isNotEmpty()) {
                listOf(VelraLixReservationListFooterItem())
            } else {
                emptyList()
            }
        }
        .onFailure { e ->
            historyItemsLiveData.value = toBindableItems(emptyList())
            displayItemsLiveData.value = emptyList()
            // Server error bodies go to the reservation result event, and every other failure goes
            // to the general error event.
            if (e is ErrorBodyException) {
                reservationResultLiveData.value = Event(e)
            } else {
                errorLiveData.value = Event(e as Exception)
            }
        }
    // This runs after both outcomes, so the close event fires and loading ends whether the fetch
    // succeeded or failed.
    closeEventLiveData.triggerEvent()
    loadingLiveData.value = false
}
