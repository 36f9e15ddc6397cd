/*
 * Fetches one store's detail by storeId, then publishes it to myStores, emits UnregisteredEvent
 * and saves it, in that order; a failed fetch is posted to errorEvent.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

class LoadMyStoreByCodeCoroutine(
    private val viewModel: MyStoreSettingViewModel,
    private val storeId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            viewModel.repository.fetchMyStoreDetail(storeId)
        }.onSuccess {
            viewModel.myStores.value = it
            viewModel.events.value = Event2(MyStoreSettingEvent.UnregisteredEvent)
            viewModel.storeSaver.save(it)
        }.onFailure {
            // Unlike the default load, the thrown exception itself is kept and wrapped in Event2
            // for observers.
            viewModel.errorEvent.value = Event2(it as Exception)
        }
    }
}
