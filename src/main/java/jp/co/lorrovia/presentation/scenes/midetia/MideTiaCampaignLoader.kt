/*
 * Registers the requested campaign, then looks it up by kikakuNo in the refreshed list: a match
 * goes to the view model's campaign, no match clears loading with default UI, and failures become
 * error events.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import campaign.model.Campaign
import campaign.model.CampaignException
import campaign.model.CampaignStoreException
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.utils.Event
import campaign2.ReadCampaign

class MideTiaCampaignLoader(
    private val request: Campaign,
    private val viewModel: MideTiaViewModel,
) {

    suspend fun load() {

        // Errors in this save step are dropped by runCatching, so the refresh below still runs.
        request.kikakuNo?.let { code ->
            runCatching {
                if (viewModel.campaignModel.isCampaignCodeValid(code)) {
                    ReadCampaign.fromCampaign(CampaignItem.MideTiaItem(request))?.let { campaign ->
                        viewModel.campaignModel.saveCampaign(campaign)
                    }
                }
            }
        }

        // Store and campaign exceptions are unwrapped to their cause, if any, before being posted
        // as an error event.
        runCatching {
            viewModel.model.updateCampaigns()
            val campaigns = viewModel.model.getCampaigns()
            campaigns.firstOrNull { request.kikakuNo == it.kikakuNo }
        }.onSuccess { campaign ->
            if (campaign != null) {
                viewModel.campaign.value = campaign
            } else {
                viewModel.uiState.value = MideTiaUiModel(isLoading = false)
            }
        }.onFailure { e ->
            viewModel.errorEvents.value = when (e) {
                is CampaignStoreException -> e.cause ?: e
                is CampaignException -> e.cause ?: e
                else -> e
            }.let { Event(it) }
        }
    }
}
