/*
 * Suspend action that clears the FCM topics through the home view model's fcmModel.
 */
package jp.co.lorrovia.presentation.scenes.home

import kotlinx.coroutines.CoroutineScope

internal class ViewModelLoadContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fcmModel.clearTopics()
    }
}
