/*
 * Refreshes home data by clearing the basket held by the view model's selfPayModel.
 */
package jp.co.lorrovia.presentation.scenes.home

import kotlinx.coroutines.CoroutineScope

internal class DataRefreshCoroutine(private val model: HomeViewModel) {

    /**
     * This is suspending, so it must be called from a coroutine.
     */
    suspend fun refresh(coroutineScope: CoroutineScope) {
        with(model.selfPayModel) {
            clearBasket()
        }
    }
}
