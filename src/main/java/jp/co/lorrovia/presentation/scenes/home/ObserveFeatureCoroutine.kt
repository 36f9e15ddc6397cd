/*
 * Syncs topics through the view model's fcmModel when invoked.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class ObserveFeatureCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.fcmModel.syncTopics()
    }
}
