package jp.co.lorrovia.presentation.scenes.selfpay.checkin

import jp.co.lorrovia.PushModuleHelper

internal class ScannedStoreLoader(private val viewModel: SelfPayCheckInStoreViewModel) {

    suspend fun load() {
        try {
            val store = viewModel.model.fetchCheckoutInfo()
            viewModel.scannedStore.value = store
        } catch (e: Exception) {
            // Failures go to PushModuleHelper with the error LiveData instead of reaching the
            // caller.
            PushModuleHelper.postError(e, viewModel.error)
        }
    }
}
