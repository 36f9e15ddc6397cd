/*
 * Fetches member card data and publishes either the result or the thrown exception as an Event,
 * with the loading flag set while the call runs.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event

internal class FetchMemberCardCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        try {
            viewModel.torteBexResult.value =
                Event(
                    viewModel.memberCardSettingModel.fetchTorteBex()
                )
        } catch (e: Exception) {
            viewModel.exceptionEvent.value = Event(e)
        }finally {
            // Cleared on both the success and the failure path.
            viewModel.isLoading.value = false
        }
    }
}
