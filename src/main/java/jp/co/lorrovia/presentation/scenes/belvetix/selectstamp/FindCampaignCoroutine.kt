/*
 * Saves the campaigns through the model and emits, as a campaign event, the saved entry whose item
 * matches the campaign id.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import jp.co.lorrovia.utils.Event2
import app.analytics.BelveTix

internal suspend fun BelveTixSelectStampViewModel.findCampaign(
    campaigns: List<BelveTix>,
    campaignId: String,
) {
    loadingState.value = true
    try {
        campaignEvents.value =
                Event2(
                    model
                        .saveItems(campaigns, false)
                        .first {
                            it.item.getCampaignId() == campaignId
                        }
                )
    } catch (e: Exception) {
        errorEvents.value = Event2(e)
    } finally {
        loadingState.value = false
    }
}
