/*
 * Posts the model's formatted key for the current rally's campaign id on messageEvents. With no
 * rally nothing is posted, and errors go to exceptionEvents.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import jp.co.lorrovia.PushModuleHelper.postError
import jp.co.lorrovia.utils.Event

internal class LoadCampaignNameCoroutine(private val viewModel: BelveTixDetailViewModel) {
	operator fun invoke() {
		try {
			val campaignId = viewModel.belveTix?.getCampaignId() ?: return

			viewModel.messageEvents.value = Event(viewModel.model.formatKey(campaignId))
		} catch (e: Exception) {
			postError(e, viewModel.exceptionEvents)
		}
	}
}
