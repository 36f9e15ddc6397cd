/*
 * Runs on each map state and starts a store load when a search is pending or the repository judges
 * the state eligible. It clears the pending flag before launching.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import kotlinx.coroutines.launch
import store.search.MapState

internal class MapStateObserver(private val fragment: StoreSearchFragment) : (MapState) -> Unit {
    override fun invoke(mapState: MapState) {
        val vm = fragment.getViewModel()
        if (vm.searchPending || vm.model.isEligible(mapState)) {
            vm.searchPending = false
            vm.launch { loadStoresCoroutine(vm, mapState) }
        }
    }
}
