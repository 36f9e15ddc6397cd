/*
 * Only for members, fetches a value through memberCardSettingModel, pairs it with
 * calbeZaModel.userId and posts the pair to _torteBexPair. Failures go to exceptionEvent through
 * PushModuleHelper.postError. isLoading is raised before the membership check.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.utils.Event2

internal class LotteryLoadSuspendLambda(private val viewModel: HomeViewModel) {
    @Suppress("LocalVariableName")
    suspend operator fun invoke() {
        viewModel.isLoading.value = true

        // Only an explicit true continues, and any other result skips the fetch.
        val isMember = viewModel.memberCardSettingModel.hasLidMembership() == true
        if (isMember) {
            try {
                val _torteBexPair = viewModel._torteBexPair
                val repository = viewModel.memberCardSettingModel

                val torteBex = repository.fetchTorteBex()
                val calbeZaId = viewModel.calbeZaModel.userId
                // Token and calbeZa id are published together, only if both calls succeed.
                _torteBexPair.value = Event2(torteBex to calbeZaId)
            } catch (e: Exception) {
                PushModuleHelper.postError(e, viewModel.exceptionEvent)
            }
        }

        // Reached on the member and non-member paths alike, because Exceptions are caught inside.
        viewModel.isLoading.value = false
    }
}
