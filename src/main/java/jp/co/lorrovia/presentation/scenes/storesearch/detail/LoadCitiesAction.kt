/*
 * Fetches cities for one address code and clears loading in both outcomes. It then publishes the
 * result wrapped in an Event, or posts the exception to error.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import jp.co.lorrovia.postError
import jp.co.lorrovia.utils.Event

internal suspend fun SelectCityViewModel.loadCities(addrCode: String) {
    try {
        // 市区町村取得
        val result = addressUseCase.getMessagesByCategory(addrCode)
        loading.value = false
        cities.value = Event(result)
    } catch (e: Exception) {
        loading.value = false
        e.postError(error)
    }
}
