/*
 * Handles taps on the campaign screen's buttons. The constructor's type picks the behaviour: 0 is
 * the detail button and every other value is the entry or apply button. Each tap reads the current
 * campaign from the fragment's view model, logs a select_content event, and then posts the details
 * URL or launches view-model work.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.view.View
import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch
import app.mileage2.MileageCampaign

class MileageCampaignClickListener(
    private val fragment: MileageCampaignFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Detail button
            0 -> {
                fragment.logFirebaseEventWithBuilder("select_content") {
                    param("select_item", "reference_button")
                    param("item_type", "other")
                }
                // The campaign may not be loaded yet; a null campaign or a blank URL posts
                // nothing, though the event above is already logged.
                val url = fragment.viewModel.campaignLiveData.value?.detailsUrl
                if (url.isNullOrBlank().not()) {
                    // The non-blank check above already rules out null, so the assertion cannot
                    // fail here.
                    fragment.viewModel.messageEvent.value = Event2(url!!)
                }
            }
            // Entry or apply button
            else -> {
                val isEntryOpen =
                    fragment.viewModel.campaignLiveData.value?.let { MileageCampaign.isEntryOpen(it) }
                        ?: false

                // Entry-open is tested first, so an open campaign logs entry_button even when its
                // status is EntryCompleted; a campaign matching neither logs nothing.
                when {
                    isEntryOpen -> {
                        fragment.logFirebaseEventWithBuilder("select_content") {
                            param("select_item", "entry_button")
                            param("item_type", "common")
                        }
                    }
                    fragment.viewModel.campaignLiveData.value?.status is MileageCampaign.EntryState.EntryCompleted -> {
                        fragment.logFirebaseEventWithBuilder("select_content") {
                            param("select_item", "apply_button")
                            param("item_type", "other")
                        }
                    }
                }

                val model = fragment.viewModel
                val campaign = model.campaignLiveData.value
                // Unlike the logging above, the action also needs a non-blank myPageUrl, so a tap
                // can be logged with no entry or token fetch launched.
                if (campaign != null && campaign.myPageUrl.isNullOrBlank().not()) {
                    if (MileageCampaign.isEntryOpen(campaign)) {
                        model.viewModelScope.launch { model.entry(campaign) }
                    } else if (campaign.status is MileageCampaign.EntryState.EntryCompleted) {
                        model.viewModelScope.launch { model.fetchMyPageToken(campaign) }
                    }
                }
            }
        }
    }
}
