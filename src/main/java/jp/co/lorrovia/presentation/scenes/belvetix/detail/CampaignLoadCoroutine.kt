/*
 * Refreshes the view model's campaigns; if the refresh throws, the failure is posted once as an
 * Event on throwableEvents.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import jp.co.lorrovia.utils.Event

internal class CampaignLoadCoroutine(private val viewModel: BelveTixDetailViewModel) {
	suspend operator fun invoke() {
		runCatching {
			viewModel.campaignModel.refreshCampaigns()
		}.exceptionOrNull()?.let {
			// Any failure is reported as an Exception
			viewModel.throwableEvents.value = Event(it as Exception)
		}
	}
}
