/*
 * Fetches the my-page token for the request and posts it, wrapped in an Event, to
 * myPageTokenResult; a failure is posted to errorResult.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import campaign.model.Campaign
import jp.co.lorrovia.utils.Event

class MideTiaMyPageTokenLoader(
    private val request: Campaign,
    private val viewModel: MideTiaViewModel,
) {

    suspend fun load() {
        runCatching {
            val token = viewModel.model.fetchToken(request)
            viewModel.myPageTokenResult.value = Event(token)
        }.onFailure { e ->
            viewModel.errorResult.value = Event(e as Exception)
        }
    }
}
