/*
 * Loads the profile through the view model's notice model. It always sets detailResource, and the
 * banner model holds null when the load throws.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import campaign.CampaignBrazeAdBannerUiModel
import jp.co.lorrovia.utils.Event2

internal class CampaignDetailLoader(
    private val viewModel: CampaignViewModel
) {
    suspend fun load() {
        runCatching {
            viewModel.noticeModel.loadProfile()
        }.onSuccess {
            viewModel.detailResource.value = Event2(CampaignBrazeAdBannerUiModel(it))
        }.onFailure {
            viewModel.detailResource.value = Event2(CampaignBrazeAdBannerUiModel(null))
        }
    }
}
