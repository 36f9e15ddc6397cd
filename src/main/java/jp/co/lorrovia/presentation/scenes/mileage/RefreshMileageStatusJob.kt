/*
 * Reloads the campaign, publishes it, then fetches a my-page token from the passed-in campaign's
 * myPageUrl. If the update throws, the token fetch is skipped, and any failure goes to
 * exceptionEvent.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import app.mileage2.MileageCampaign

internal class RefreshMileageStatusJob(
    private val viewModel: MileageCampaignViewModel,
    private val campaign: MileageCampaign
) {
    suspend fun CoroutineScope.execute() {
        try {
            viewModel.campaignLiveData.value = viewModel.model.updateCampaign(campaign)
            viewModel.model.getMyPageToken(campaign.myPageUrl)?.let { viewModel.myPageToken.value = Event2(it) }
        } catch (e: Exception) {
            PushModuleHelper.postError(e, viewModel.exceptionEvent)
        }
    }
}
