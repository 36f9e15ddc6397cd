/*
 * Handles the two buttons on the regular campaign screen, chosen by actionType. The details button
 * posts the loaded campaign's detailsUrl on messageEvents. The apply button fetches a my-page
 * token for myPageUrl in the view model's scope, posts it on mileageTokenEvents, and sends
 * failures to exceptionEvents. Both paths log their analytics event even when no URL is set.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.view.View
import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.launch

class RegularCampaignClickListener(
    private val fragment: RegularCampaignFragment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: details button, otherwise: apply button
        when (actionType) {
            0 -> {
                val viewModel = fragment.viewModel
                val url = viewModel.campaignLiveData.value?.detailsUrl
                // A missing or blank URL, such as before campaignLiveData has a value, posts no
                // event.
                if (!url.isNullOrBlank()) {
                    viewModel.messageEvents.setValue(Event(url))
                }
                fragment.logFirebaseEventWithBuilder("select_content", DetailButtonAnalytics)
            }

            else -> {
                val viewModel = fragment.viewModel
                val url = viewModel.campaignLiveData.value?.myPageUrl
                if (!url.isNullOrBlank()) {
                    // The request runs in viewModelScope, so it is tied to the view model's
                    // lifetime, not the view's.
                    viewModel.viewModelScope.launch {
                        val eventLiveData = viewModel.mileageTokenEvents
                        try {
                            // A null token posts nothing and reports no error.
                            viewModel.mileageModel.getMyPageToken(url)?.let { eventLiveData.setValue(Event(it)) }
                        } catch (e: Exception) {
                            PushModuleHelper.postError(e, viewModel.exceptionEvents)
                        }
                    }
                }
                fragment.logFirebaseEventWithBuilder("select_content", ApplyButtonAnalytics)
            }
        }
    }
}
