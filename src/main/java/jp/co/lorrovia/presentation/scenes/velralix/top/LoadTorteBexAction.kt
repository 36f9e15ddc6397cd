/*
 * Fetches a token through the view model's member card model, raising the loading flag for the
 * duration and publishing the token or the failure as one-shot events.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.utils.Event2

class LoadTorteBexAction(
    private val viewModel: VelraLixTopViewModel,
) {
    suspend fun load() {
        viewModel.isLoading.value = true
        runCatching {
            viewModel.memberCardSettingModel.fetchTorteBex()
        }.onSuccess {
            // Only a fetched token is published.
            it?.let { token -> viewModel.torteBexState.value = Event2(token) }
        }.onFailure {
            viewModel.loadError.value = Event2(it as Exception)
        }
        // Runs after both outcomes, because runCatching keeps the failure from escaping.
        viewModel.isLoading.value = false
    }
}
