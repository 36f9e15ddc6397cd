/*
 * Holds the MideTia screen state. A campaign LiveData feeds a mediator that maps each campaign
 * into the UI model, while token results and errors are exposed as one-shot Event LiveData.
 * Coroutines started through launch run on the main dispatcher under one Job. That Job is
 * cancelled when the view model is cleared, so pending token and campaign loads are cancelled with
 * it.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mypage.MyPageTokenRepository
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.utils.Event
import campaign.model.Campaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class MideTiaViewModel @Inject constructor(
    val model: MyPageTokenRepository,
    internal val campaignModel: CampaignRepository
) : ViewModel(), CoroutineScope {

    private val scope = Job()

    val myPageTokenResult = MutableLiveData<Event<MideTiaMyPageToken>>()
    /**
     * The Out-style names refer to the same LiveData objects, not copies, so a write through
     * either name reaches the same observers.
     */
    val myPageTokenSource = myPageTokenResult
    val errorResult = MutableLiveData<Event<Exception>>()

    val campaign = MutableLiveData<Campaign>()
    internal val uiState = MediatorLiveData<LotteryCampaignUiModel>()
    val uiStateOut = uiState

    internal val errorEvents = MutableLiveData<Event<Throwable>>()
    val errorEventsOut = errorEvents

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    init {
        // Starts in the loading state so observers get a value before any campaign arrives.
        uiState.value = LotteryCampaignUiModel(isLoading = true)
        uiState.addSource(campaign, CampaignToUiStateMapper(uiState))
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Saves the campaign when its code is valid, then shows the matching campaign of the updated
     * list (see MideTiaCampaignLoader).
     */
    fun loadCampaigns(request: Campaign) {
        launch { MideTiaCampaignLoader(request, this@MideTiaViewModel).load() }
    }
}
