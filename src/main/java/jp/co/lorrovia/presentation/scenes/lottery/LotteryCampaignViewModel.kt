/*
 * Holds the lottery campaign screen state. A MediatorLiveData starts with a loading model and
 * rebuilds a LotteryCampaignModel each time campaign data is set. The rebuild derives tag
 * visibility from expiry and opening state, and produces the texts, stamp count, button and note
 * visibility. Token results and failures travel as Event-wrapped LiveData. The public LiveData
 * fields are the same objects as the mutable holders, typed read-only, and the internal getters
 * hand those holders to helpers in this package.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import campaign.model.isExpiredNow
import campaign.model.isOpenNow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import lottery.LotteryCampaign
import mypage.MyPageTokenRepository

@HiltViewModel
class LotteryCampaignViewModel @Inject constructor(
    internal val model: MyPageTokenRepository,
    internal val campaignModel: CampaignRepository
) : ViewModel() {

    /**
     * Starts from LotteryCampaignModel.create(true) until the first campaign arrives. The source
     * added in init then replaces it with a model whose isLoading is false.
     */
    private val _uiState = MediatorLiveData<LotteryCampaignModel>().apply {
        value = LotteryCampaignModel.create(true)
    }
    /**
     * The cast does not copy. Observers see the same instance, with only its type narrowed.
     */
    val uiState = _uiState as LiveData<LotteryCampaignModel>

    /**
     * Left public because the fragment posts the campaign into it directly.
     */
    val _campaignData = MutableLiveData<LotteryCampaign>()
    val campaignData = _campaignData as LiveData<LotteryCampaign>

    private val _mideTiaTokenEvent = MutableLiveData<Event<MideTiaMyPageToken>>()
    val mideTiaTokenEventData = _mideTiaTokenEvent as LiveData<Event<MideTiaMyPageToken>>

    private val _exceptionEvent = MutableLiveData<Event<Exception>>()
    val exceptionEventData = _exceptionEvent as LiveData<Event<Exception>>

    private val _throwableEvent = MutableLiveData<Event<Throwable>>()
    val throwableEventData = _throwableEvent as LiveData<Event<Throwable>>

    // The loading and token coroutines (LoadCampaignLambda, LoadMyPageTokenLambda) post here.
    internal val uiStateMediator get() = _uiState
    internal val campaignLiveData get() = _campaignData
    internal val throwableEvent get() = _throwableEvent
    internal val mideTiaTokenEvent get() = _mideTiaTokenEvent
    internal val exceptionEvent get() = _exceptionEvent

    init {
        // Runs on the main thread for every value set on _campaignData, including a repeat of the
        // same campaign.
        _uiState.addSource(_campaignData) { campaign: LotteryCampaign ->
            val isExpired = campaign.isExpiredNow()
            // Expiry wins: an expired campaign is never active, so at most one tag shows. Expired
            // gives active false and tag text visible. Neither open nor expired gives all three
            // tags hidden.
            val isActive = if (isExpired) {
                false
            } else {
                campaign.isOpenNow()
            }
            val isActiveOrExpired = isActive || isExpired
            val titleText = LotteryCampaignDetailModel.createTitle(campaign)
            // A null stamp count shows the hyphen string. Otherwise the count is formatted through
            // numbers_with_commas.
            val stampCount = campaign.stampCount?.let { TextUiModel(R.string.numbers_with_commas, it) }
                ?: TextUiModel(R.string.hyphen)
            val summaryText = LotteryCampaignDetailModel.createSubtitle(campaign)
            // Null strings become empty through orEmpty, so these fields never hold null.
            val campaignDetailModel = LotteryCampaignDetailModel(
                logoImageBaseUrl = campaign.apliMainImage.orEmpty(),
                tagViewForActiveVisibility = isActive.toVisibility(),
                tagViewForExpiredVisibility = isExpired.toVisibility(),
                tagTextVisibility = isActiveOrExpired.toVisibility(),
                applicationPeriodText = campaign.kikakuName.orEmpty(),
                titleText = titleText,
                stampCount = stampCount,
                summaryText = summaryText
            )
            val noteText: String? = campaign.sheetText
            // The note is hidden when sheetText is null, empty or only whitespace.
            val noteVisibility = !noteText.isNullOrBlank()
            val model = LotteryCampaignModel(
                detail = campaignDetailModel,
                detailText = campaignDetailModel.detailText,
                detailImageBaseUrl = campaign.apliMainImage.orEmpty(),
                detailText1 = campaign.apliExTextUp.orEmpty(),
                detailText2 = campaign.apliExTextUnder.orEmpty(),
                applicationButton = if (campaign.isExpiredNow()) {
                    // 期限切れの場合も同じボタンを表示する
                    ButtonUiModel(TextUiModel(R.string.lottery_campaign_application_button))
                } else {
                    ButtonUiModel(TextUiModel(R.string.lottery_campaign_application_button))
                },
                noteVisibility = noteVisibility.toVisibility(),
                isLoading = false
            )
            // Setting value directly is allowed because mediator callbacks run on the main thread.
            _uiState.value = model
        }
    }

    /**
     * Fetches the my page token of the campaign; the result arrives as mideTiaTokenEventData, a
     * failure as exceptionEventData.
     */
    suspend fun loadMyPageToken(campaign: LotteryCampaign) {
        // Suspends the caller's coroutine until the helper's load finishes.
        LoadMyPageTokenLambda(campaign, this).load()
    }
}
