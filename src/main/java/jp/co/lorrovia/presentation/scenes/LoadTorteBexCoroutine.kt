package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.utils.Event

internal class LoadTorteBexCoroutine(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        // True only while the fetch runs. It is reset after success and failure alike, since
        // failures (a missing token too) are posted to exceptionEvents, not thrown.
        viewModel.flagState.value = true
        runCatching {
            checkNotNull(viewModel.memberCardSettingModel.fetchTorteBex())
        }.onSuccess {
            viewModel.torteBexEvents.value = Event(it)
        }.onFailure {
            viewModel.exceptionEvents.value = Event(it as Exception)
        }
        viewModel.flagState.value = false
    }
}
