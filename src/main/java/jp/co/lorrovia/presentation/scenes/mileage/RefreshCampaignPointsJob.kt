/*
 * Fetches a my-page token for the campaign's myPageUrl and posts it as a one-shot event; a null
 * token posts nothing, and exceptions go to exceptionEvent.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import app.mileage2.MileageCampaign

internal class RefreshCampaignPointsJob(
    private val viewModel: MileageCampaignViewModel,
    private val campaign: MileageCampaign
) {
    suspend fun CoroutineScope.execute() {
        try {
            viewModel.model.getMyPageToken(campaign.myPageUrl)?.let { viewModel.myPageToken.value = Event2(it) }
        } catch (e: Exception) {
            PushModuleHelper.postError(e, viewModel.exceptionEvent)
        }
    }
}
