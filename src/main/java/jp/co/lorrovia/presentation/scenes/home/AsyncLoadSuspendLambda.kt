/*
 * Fetches a value through memberCardSettingModel and posts it, wrapped in Event2, to
 * _torteBexEvent, or posts any Exception to exceptionEvent; isLoading stays true meanwhile.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event2

internal class AsyncLoadSuspendLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.isLoading.value = true

            val liveData = viewModel._torteBexEvent
            val repository = viewModel.memberCardSettingModel

            val torteBex = repository.fetchTorteBex()
            liveData.value = Event2(torteBex)
        } catch (e: Exception) {
            viewModel.exceptionEvent.value = Event2(e)
        } finally {
            // Cleared in finally, so the flag drops after success and failure alike.
            viewModel.isLoading.value = false
        }
    }
}
