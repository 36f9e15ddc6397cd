/*
 * Fetches the store list for a map state and publishes it as a one-time event, or posts any
 * exception to the error event.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import jp.co.lorrovia.postError
import jp.co.lorrovia.utils.Event
import store.search.MapState

// 店舗一覧を取得して通知し、失敗時はエラーを通知する。
internal suspend fun loadStoresCoroutine(
    viewModel: StoreSearchViewModel,
    searchCondition: MapState
) {
    try {
        // Passes the latest map-move event's content, which is null when no event has been posted
        // yet.
        val storeItemsContainer =
            viewModel.model.fetchItems(searchCondition, viewModel.moveMapEvent.value?.content)
        viewModel.storeListEvent.value = Event(storeItemsContainer.orEmpty())
    } catch (e: Exception) {
        e.postError(viewModel.errorEvent)
    }
}
