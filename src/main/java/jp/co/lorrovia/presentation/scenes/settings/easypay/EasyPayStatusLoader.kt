/*
 * Loads campaigns into the view model's payments and keeps isLoading true for the whole call. If
 * fetchCampaigns or the following refresh throws, it posts an error event and payments becomes
 * empty, which discards campaigns already set.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import jp.co.lorrovia.utils.Event

class EasyPayStatusLoader(private val viewModel: EasyPaySettingViewModel) {

    suspend fun load() {
        viewModel.isLoading.value = true
        try {
            val campaigns = viewModel.paymentModel.fetchCampaigns()
            viewModel.payments.value = campaigns
            viewModel.paymentModel.refresh()
        } catch (e: Exception) {
            viewModel.errorEvent.value = Event(e)
            viewModel.payments.value = emptyList()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
