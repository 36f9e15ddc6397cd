/*
 * Fetches the DPoint app state into the view model's status and keeps loading true during the
 * call. A failure goes to exceptionResults as an Event2, and finally always clears loading.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import jp.co.lorrovia.utils.Event2

class MemberCardSettingLoader(
    private val viewModel: MemberCardSettingViewModel
) {

    suspend fun load() {
        try {
            viewModel.loading.value = true
            viewModel.status.value = viewModel.model.fetchDPointAppState()
        } catch (error: Exception) {
            viewModel.exceptionResults.value = Event2(error)
        } finally {
            viewModel.loading.value = false
        }
    }

}
