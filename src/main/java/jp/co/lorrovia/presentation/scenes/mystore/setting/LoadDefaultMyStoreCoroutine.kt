/*
 * Fetches the store with a fixed id, publishes it to myStores and then persists it through
 * storeSaver; a failed fetch only fires failureEvent and carries no error detail.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope

class LoadDefaultMyStoreCoroutine(
    private val viewModel: MyStoreSettingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Only the fetch is wrapped, so an exception from publishing or saving escapes instead of
        // reaching onFailure.
        runCatching {
            viewModel.repository.fetchMyStore(DEFAULT_STORE_ID)
        }.onSuccess {
            viewModel.myStores.value = it
            viewModel.storeSaver.save(it)
        }.onFailure {
            viewModel.failureEvent.triggerEvent()
        }
    }

    companion object {

        private const val DEFAULT_STORE_ID = "17"
    }
}
