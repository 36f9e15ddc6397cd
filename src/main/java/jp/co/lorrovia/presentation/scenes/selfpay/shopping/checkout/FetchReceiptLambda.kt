/*
 * Fetches one checkout's receipt through the view model's repository and posts it to
 * receiptLiveData, wrapped in an Event.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout

import jp.co.lorrovia.utils.Event

internal class FetchReceiptLambda
    (
    private val viewModel: CheckOutCompleteViewModel,
    private val checkoutId: Long
) {
    suspend operator fun invoke() {
        val resultLiveData = viewModel.receiptLiveData
        val checkoutId = checkoutId
        val repository = viewModel.repository
        // Assigning LiveData.value needs the main thread, so invoke() must be called from a
        // main-dispatched coroutine.
        resultLiveData.value = Event(repository.fetchReceipt(checkoutId))
    }
}
