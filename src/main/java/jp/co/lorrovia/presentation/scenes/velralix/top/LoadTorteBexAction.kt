package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.utils.Event

class LoadTorteBexAction(
    private val viewModel: VelraLixTopViewModel,
) {
    suspend fun load() {
        viewModel.isLoading.value = true
        runCatching {
            viewModel.memberCardSettingModel.fetchTorteBex()
        }.onSuccess {
            viewModel.torteBexState.value = Event(it)
        }.onFailure {
            viewModel.loadError.value = Event(it as Exception)
        }
        // Reached after success and failure alike, since runCatching absorbs the error.
        viewModel.isLoading.value = false
    }
}
