/*
 * Handles apply-button taps by logging a select_content analytics event and then asking the view
 * model to load the my-page token for the current campaign.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.view.View
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ApplyButtonClickListener(
    private val fragment: LotteryCampaignFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendFirebaseAnalyticsEvent("select_content", ApplyButtonAnalyticsLambda)
        val viewModel = fragment.viewModel
        val campaign = viewModel.campaignLiveData.value
        // Until the campaign LiveData holds a value, a tap only logs the event.
        if (campaign != null) {
            viewModel.viewModelScope.launch {
                viewModel.loadMyPageToken(campaign)
            }
        }
    }
}
