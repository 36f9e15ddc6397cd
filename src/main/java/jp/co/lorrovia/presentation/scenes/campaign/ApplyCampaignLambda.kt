package jp.co.lorrovia.presentation.scenes.campaign

import app.model2.Notice

/**
 * Saves the given notice; failures are ignored.
 */
internal suspend fun applyCampaignLambda(viewModel: CampaignViewModel, notice: Notice) {
    // Any exception from saveProfile is caught and discarded; callers get no result.
    viewModel.noticeModel.runCatching { saveProfile(notice) }
}
