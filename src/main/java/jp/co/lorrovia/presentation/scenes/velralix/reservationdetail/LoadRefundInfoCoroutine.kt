/*
 * Reports progress and outcome only through the view model's isInLoading, refundInfoEventSource
 * and errorEvent values.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.utils.Event2

// Cancels the current reservation, then publishes its refund information or the failure.
internal suspend fun VelraLixReservationDetailViewModel.loadRefundInfoCoroutine() {
    // The history's total is passed as the trade id; when there is no history or no total, the
    // function returns before the loading flag is set.
    val tradeId = reservationHistory.value?.total ?: return
    isInLoading.value = true
    runCatching {
        reserveModel.cancelReservation(tradeId)
    }.onSuccess {
        val history = reservationHistory.value
        refundInfoEventSource.value = Event2(VelraLixReservationDetailRefundInfo(history?.entries?.filterNotNull() ?: emptyList(), history?.cardName, history?.total, history?.description, history?.balance))
    }.onFailure {
        errorEvent.value = Event2(it as Exception)
    }
    isInLoading.value = false
}
