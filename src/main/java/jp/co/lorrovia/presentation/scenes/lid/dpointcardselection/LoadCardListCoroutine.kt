/*
 * Loads all registered cards into the view model's cardList, with the loading flag set for the
 * duration, and puts any failure into loadError.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope

/**
 * LIDのカードリストロードコルーチン
 */
private class LoadCardListCoroutine(
    private val viewModel: LidDPointCardSelectionViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.isLoading.value = true
        runCatching {
            viewModel.registerModel.loadAll()
        }.mapCatching { loaded ->
            viewModel.cardList.value = loaded
        }.onFailure { e ->
            viewModel.loadError.value = Event(e as Exception)
        }
        // Posted after both success and failure, so observers know the load finished either way.
        viewModel.unitEvent.value = Event(Unit)
        viewModel.isLoading.value = false
    }
}
