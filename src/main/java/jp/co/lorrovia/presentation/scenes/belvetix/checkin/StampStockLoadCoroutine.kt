/*
 * Loads stamp stock information for one campaign. It saves the previous list through the model,
 * finds the saved item with the same campaign id, and stores that item's information in saved
 * state under a fixed key.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import app.analytics.BelveTix
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.BelveTixItem
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CancellationException

internal suspend fun BelveTixCheckInStoreViewModel.loadStampStock(
    beforeBelveTixList: List<BelveTix>,
    item: BelveTix,
) {
    loading.value = true
    try {
        val items = model.saveItems(beforeBelveTixList, false)

        // No matching campaign throws NoSuchElementException, which is reported through
        // errorEvent; items that are not BelveTixItem are skipped.
        val campaignItem = items.first {
            it is BelveTixItem && it.item.getCampaignId() == item.getCampaignId()
        } as BelveTixItem
        savedStateHandle["KEY_SAVE_STATE_STAMP_STOCK_INFORMATION"] = campaignItem.information
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorEvent.value = Event2(e)
    } finally {
        loading.value = false
    }
}
