package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.utils.Event

internal class LoadTorteBexCoroutine(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        // True only while the fetch runs. It is reset after success and failure alike, since
        // failures are posted to exceptionEvent, not thrown.
        viewModel.flagState.value = true
        runCatching {
            viewModel.memberCardSettingModel.fetchTorteBex()
        }.onSuccess {
            viewModel.torteBexEvent.value = Event(it)
        }.onFailure {
            viewModel.exceptionEvent.value = Event(it as Exception)
        }
        viewModel.flagState.value = false
    }
}
