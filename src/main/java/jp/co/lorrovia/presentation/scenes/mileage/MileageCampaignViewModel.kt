/*
 * Holds the mileage campaign screen's state and one-shot events. state starts as a default UI
 * model and is recomputed by MileageCampaignStateMapper whenever campaignLiveData changes, while
 * events are wrapped in Event2. setCampaign records the code, validates and saves the campaign,
 * then runs FetchCampaignJob; entry and fetchMyPageToken each run a job on viewModelScope. The
 * jobs and the click listener write through the internal mutable accessors.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch
import app.mileage.MileageCampaignApi
import app.mileage2.MileageCampaign
import campaign2.ReadCampaign

@HiltViewModel
class MileageCampaignViewModel @Inject constructor(
    val campaignModel: CampaignRepository,
    internal val model: MileageCampaignApi,
) : ViewModel(){

    /**
     * Written by jobs; each value is routed into state by the mapper added in init.
     */
    internal val campaignLiveData: MutableLiveData<MileageCampaign> = MutableLiveData()

    val state: MediatorLiveData<MileageCampaignDetailUiModel> = MediatorLiveData()

    val stateLiveData: LiveData<MileageCampaignDetailUiModel> = state

    private val _messageEvent: MutableLiveData<Event2<String>> = MutableLiveData()
    val messageEventLiveData: LiveData<Event2<String>> = _messageEvent

    private val _campaignIdLiveData: MutableLiveData<Event2<MileageCampaignMyPageToken>> = MutableLiveData()
    val campaignIdLiveData: LiveData<Event2<MileageCampaignMyPageToken>> = _campaignIdLiveData

    private val _exceptionEventLiveData: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val exceptionEventLiveData: LiveData<Event2<Exception>> = _exceptionEventLiveData

    private val _networkErrorEventLiveData: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val networkErrorEventLiveData: LiveData<Event2<Exception>> = _networkErrorEventLiveData

    // The writable sources behind the live data above, for the click listener and the jobs.
    internal val messageEvent: MutableLiveData<Event2<String>> get() = _messageEvent
    internal val myPageToken: MutableLiveData<Event2<MileageCampaignMyPageToken>> get() = _campaignIdLiveData
    internal val exceptionEvent: MutableLiveData<Event2<Exception>> get() = _exceptionEventLiveData
    internal val networkErrorEvent: MutableLiveData<Event2<Exception>> get() = _networkErrorEventLiveData

    var campaignCode: String? = null

    init {
        // Seeded so that observers get a default model before any campaign is loaded.
        state.value = MileageCampaignDetailUiModel()

        state.addSource(campaignLiveData, MileageCampaignStateMapper(state))
    }

    fun setCampaign(campaign: MileageCampaign) {

        // Set before the coroutine starts, so onResume can read it while loading is still running.
        campaignCode = campaign.campaignId

        viewModelScope.launch {
            // Replaces the whole model, so every other field returns to its default while loading.
            state.value = MileageCampaignDetailUiModel(isInLoading = true)

            try {
                // Saving happens only when the code is valid and fromCampaign returns non-null.
                // Any throw from the check or the save is caught, so the fetch below still runs.
                if (campaignModel.isCampaignCodeValid(campaign.campaignId)) {
                    ReadCampaign.fromCampaign(
                        CampaignItem.MileageItem(
                            item = campaign
                        )
                    )?.run { campaignModel.saveCampaign(this) }
                }
            } catch (th: Throwable) {
                // Failures are ignored.
            }
            // this@MileageCampaignViewModel is needed because this inside launch is the
            // CoroutineScope; the job starts only after the save step has finished.
            with(FetchCampaignJob(this@MileageCampaignViewModel, campaign.campaignId)) { execute() }
        }
    }

    /**
     * Enters the campaign, then fetches the my page token for it.
     */
    suspend fun entry(campaign: MileageCampaign) {
        with(RefreshMileageStatusJob(this, campaign)) { viewModelScope.execute() }
    }

    /**
     * Fetches the my page token of an entered campaign.
     */
    suspend fun fetchMyPageToken(campaign: MileageCampaign) {
        with(RefreshCampaignPointsJob(this, campaign)) { viewModelScope.execute() }
    }

}
