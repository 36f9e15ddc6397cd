package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.utils.triggerEvent

class LoadDefaultMyStoreCoroutine(
    private val viewModel: MyStoreSettingViewModel
) {

    /**
     * Unlike the by-id load, a failure only triggers failureEvent, and success posts no event.
     */
    suspend operator fun invoke() {
        runCatching {
            viewModel.repository.fetchMyStore(DEFAULT_STORE_ID)
        }.onSuccess {
            viewModel.myStores.value = it
            viewModel.storeSaver.save(it)
        }.onFailure {
            triggerEvent(viewModel.failureEvent)
        }
    }

    companion object {

        private const val DEFAULT_STORE_ID = "17"
    }
}
