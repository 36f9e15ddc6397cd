/*
 * Fetches a token through memberCardSettingModel with the loading flag set for the duration, then
 * posts the token or the fetch error as an Event.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope

/**
 * LIDのTokenロードコルーチン
 */
private class LoadTokenCoroutine(
    private val viewModel: LidDPointCardSelectionViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.isLoading.value = true
        // A null token posts neither torteBexEvent nor fetchError; only the loading flag changes.
        runCatching {
            viewModel.memberCardSettingModel.fetchTorteBex()
        }.onSuccess { token ->
            if (token != null) viewModel.torteBexEvent.value = Event(token)
        }.onFailure { e ->
            viewModel.fetchError.value = Event(e as Exception)
        }
        viewModel.isLoading.value = false
    }
}
