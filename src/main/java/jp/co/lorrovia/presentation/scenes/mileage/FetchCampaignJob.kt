/*
 * Loads one campaign by id through the view model's model and publishes it to campaignLiveData; on
 * any failure it posts the error as a one-shot network event and publishes MileageCampaign.EMPTY
 * instead.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import app.mileage2.MileageCampaign

internal class FetchCampaignJob(
    private val viewModel: MileageCampaignViewModel,
    private val campaignId: String
) {
    suspend fun CoroutineScope.execute() {
        val result = runCatching {
            viewModel.model.fetchCampaign(campaignId)
        }
        result.exceptionOrNull()?.also {
            viewModel.networkErrorEvent.value = Event2(it as Exception)
        }
        viewModel.campaignLiveData.value = result.getOrNull() ?: MileageCampaign.EMPTY
    }
}
