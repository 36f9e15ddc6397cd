/*
 * Re-syncs the view model's myBoxModel whenever a coroutine calls refresh.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

class EasyPayRefresher(private val viewModel: EasyPaySettingViewModel) {

    suspend fun refresh() {
        viewModel.myBoxModel.sync()
    }
}
