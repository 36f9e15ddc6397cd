/*
 * Fetches the store list for storeId, then publishes it to myStores, emits RegisteredEvent, saves
 * it, and finally posts storeId; a failed fetch goes to errorEvent as an Event2.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

class LoadMyStoreByIdCoroutine(
    private val viewModel: MyStoreSettingViewModel,
    private val storeId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            viewModel.repository.fetchMyStoreList(storeId)
        }.onSuccess {
            viewModel.myStores.value = it
            viewModel.events.value = Event2(MyStoreSettingEvent.RegisteredEvent)
            viewModel.storeSaver.save(it)
            // Set last, so the id is posted only after the list was published and save returned
            // without throwing.
            viewModel.registeredStoreId.value = Event2(storeId)
        }.onFailure {
            viewModel.errorEvent.value = Event2(it as Exception)
        }
    }
}
