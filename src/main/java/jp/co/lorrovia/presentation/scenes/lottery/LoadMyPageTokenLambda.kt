package jp.co.lorrovia.presentation.scenes.lottery

import jp.co.lorrovia.utils.Event
import lottery.LotteryCampaign

internal class LoadMyPageTokenLambda(
    private val request: LotteryCampaign,
    private val viewModel: LotteryCampaignViewModel,
) {
    /**
     * Fetches the my-page token and posts it as an event, or posts the failure.
     */
    suspend fun load() {
        // A failed token request is reported through exceptionEvent, not thrown to the caller.
        try {
            val response = viewModel.model.getMyPageToken(request)
            viewModel.mideTiaTokenEvent.value = Event(response)
        } catch (e: Throwable) {
            viewModel.exceptionEvent.value = Event(e as Exception)
        }
    }
}
