/*
 * Loads a lottery campaign for the view model in two stages. It first saves the request as a
 * campaign when its code is accepted, ignoring any error. It then refreshes the my-page token,
 * finds the request's code in the loaded campaign list and publishes the match, a false UI state
 * or the error.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import androidx.lifecycle.MutableLiveData
import campaign.model.CampaignException
import campaign.model.CampaignStoreException
import campaign2.ReadCampaign
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.utils.Event
import lottery.LotteryCampaign

internal class LoadCampaignLambda(
    private val request: LotteryCampaign,
    private val viewModel: LotteryCampaignViewModel,
) {
    suspend fun load() {
        // Failures while storing the campaign do not stop the loading below
        request.kikakuNo?.let { campaignCode ->
            runCatching {
                if (viewModel.campaignModel.isCampaignCodeValid(campaignCode)) {
                    // The campaign is saved only when the conversion returns non-null.
                    ReadCampaign.fromCampaign(CampaignItem.LotteryItem(request))
                        ?.also { campaign -> viewModel.campaignModel.saveCampaign(campaign) }
                }
            }
        }

        // A failure in either the token refresh or the list load skips the lookup and reaches
        // onFailure.
        val lotteryCampaignResult = runCatching {
            viewModel.model.refreshMyPageToken()
            val campaignList = viewModel.model.loadCampaignList()
            campaignList.find { it.kikakuNo == request.kikakuNo }
        }
        lotteryCampaignResult
            .onSuccess { campaign ->
                if (campaign is LotteryCampaign) {
                    // NOTE: 成功
                    (viewModel.campaignLiveData as MutableLiveData<LotteryCampaign>).value = campaign
                } else {
                    // NOTE: 該当キャンペーンが存在しない場合
                    viewModel.uiStateMediator.value = LotteryCampaignModel.createUiState(false)
                }
            }
            .onFailure {
                // For the two campaign exception types, the wrapped cause is posted when present;
                // otherwise the exception itself is posted.
                viewModel.throwableEvent.value =
                    Event(if (it is CampaignStoreException || it is CampaignException) (it.cause ?: it) else it)
            }
    }
}
