package jp.co.lorrovia.presentation.scenes.selfpay.checkin

import jp.co.lorrovia.utils.Event

internal class ScannedStoreLoader(private val viewModel: SelfPayCheckInStoreViewModel) {

    suspend fun load() {
        try {
            val store = viewModel.model.checkoutInfo
            viewModel.scannedStore.value = store
        } catch (e: Exception) {
            // Failures go to the error LiveData instead of reaching the caller.
            viewModel.error.value = Event(e)
        }
    }
}
