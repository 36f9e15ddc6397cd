/*
 * Saves the rally list, then shows the detail of the saved entry whose campaign id matches this
 * rally.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import app.analytics.BelveTix
import jp.co.lorrovia.utils.Event

internal class FetchBelveTixCampaignCoroutine(
	private val viewModel: BelveTixDetailViewModel,
	private val stampRallies: List<BelveTix>,
	private val belveTix: BelveTix
) {
	suspend operator fun invoke() {
		viewModel.loading.value = true

		try {
			// first throws if no id matches, and member then keeps its previous value.
			viewModel.member = viewModel.model.saveItems(stampRallies, false)
				.first { it.item.getCampaignId() == belveTix.getCampaignId() }
				.information
		} catch (t: Throwable) {
			viewModel.throwableEvents.value = Event(t)
		} finally {
			// Runs even on failure, so the screen is rebuilt from the old member.
			viewModel.loading.value = false
			viewModel.uiModel.value = BelveTixDetailUiModel.create(
				belveTix,
				viewModel.member
			)
		}
	}
}
