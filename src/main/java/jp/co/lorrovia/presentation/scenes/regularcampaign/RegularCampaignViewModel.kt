/*
 * Holds the state of the regular campaign detail screen. loadCampaignDetail saves the campaign as
 * read when its code is valid, then publishes it on campaignLiveData. uiState turns each published
 * campaign into a RegularCampaignState with its tag visibilities. One-shot navigation and error
 * events are exposed as read-only LiveData, backed by mutable fields that the click listener
 * writes to.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.model.RegularCampaign
import campaign.adapter.RegularCampaignUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch
import app.mileage.MileageCampaignApi
import campaign2.ReadCampaign

@HiltViewModel
class RegularCampaignViewModel @Inject constructor(
    val campaignModel: CampaignRepository,
    val mileageModel: MileageCampaignApi
) : ViewModel() {
    val campaignLiveData = MutableLiveData<RegularCampaign>()
    /**
     * Starts with the default hidden state, so observers get a value before any campaign is
     * loaded.
     */
    val uiState = MediatorLiveData<RegularCampaignState>().apply {
        value = RegularCampaignState()
        addSource(campaignLiveData) { campaign ->
            val isEntryEnded = RegularCampaign.isEntryEnded(campaign)
            // An ended entry never shows the new tag, so the two tags never show together. For
            // example, an ended campaign that is still within its first week shows only the closed
            // tag. The container shows when either tag does.
            val isEntryNewTagVisible = if (isEntryEnded) false else RegularCampaign.isEntryWithinWeek(campaign)
            val isTagContainerVisible = isEntryEnded || isEntryNewTagVisible
            val uiState = RegularCampaignState(
                listedUiModel = RegularCampaignUiModel(
                    thumbnailUrl = campaign.thumbnailUrl.orEmpty(),
                    newTagVisibility = isEntryNewTagVisible.toVisibility(),
                    entryClosedTagVisibility = isEntryEnded.toVisibility(),
                    tagContainerVisibility = isTagContainerVisible.toVisibility(),
                    name = campaign.name,
                    entryPeriod = RegularCampaignUiModel.EntryPeriodFactory.formatEntryPeriod(campaign)
                ),
                imageUrl = campaign.campaignImageUrl.orEmpty(),
                description = campaign.description,
                notice = campaign.notice,
                contentVisibility = View.VISIBLE
            )
            value = uiState
        }
    }

    val messageEvents = MutableLiveData<Event<String>>()
    /**
     * These are read-only views. The mutable fields stay public because
     * RegularCampaignClickListener posts to them.
     */
    val detailUrlEvent: LiveData<Event<String>> = messageEvents
    val mileageTokenEvents = MutableLiveData<Event<MileageCampaignMyPageToken>>()
    val myPageToken: LiveData<Event<MileageCampaignMyPageToken>> = mileageTokenEvents
    val exceptionEvents = MutableLiveData<Event2<Exception>>()
    val errorEvent: LiveData<Event2<Exception>> = exceptionEvents

    var selectedCampaignId: String? = null

    fun loadCampaignDetail(campaign: RegularCampaign) {
        selectedCampaignId = campaign.name
        viewModelScope.launch {
            try {
                if (campaignModel.isCampaignCodeValid(campaign.campaignId)) {
                    val readCampaign = ReadCampaign.from(CampaignItem.RegularItem(campaign))
                    if (readCampaign != null) {
                        campaignModel.saveCampaign(readCampaign)
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored; the campaign is shown anyway
            }
            // This runs after the try block whether saving succeeded or threw, so the screen
            // always receives the campaign. viewModelScope runs on the main thread, which setValue
            // requires.
            campaignLiveData.setValue(campaign)
        }
    }
}
