/*
 * Loads campaigns and coupons in parallel, turns each campaign into a list item of its own kind
 * inside one Groupie Section, and publishes the list, errors and the results of user actions
 * through LiveData. The item click handlers and the filtered click sources check verification and
 * address in a fixed order. Depending on the result, they emit a navigation request, a
 * login-required event or a per-kind event. combinedItems is driven by two sources: the coupon
 * list that loadCampaigns assigns at its end, and the repository's observed coupons. The second
 * source does nothing until the first has a value, so loadCampaigns must finish once before coupon
 * updates reach the loaders.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.adapter.LotteryCampaignItem
import campaign.adapter.MileageCampaignItem
import campaign.adapter.MideTiaCampaignBindableItem
import campaign.adapter.RegularCampaignBindableItem
import campaign.adapter.BelveTixBindableItem
import campaign.CampaignBrazeAdBannerUiModel
import com.xwray.groupie.Section
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import lottery.LotteryCampaign
import app.mileage2.MileageCampaign
import app.analytics.BelveTix
import campaign.model.Campaign
import app.campaign.model.RegularCampaign
import app.api2.ServiceApi
import app.coupon.state.CouponEligibility
import app.auth.MemberCardView
import kotlin.coroutines.CoroutineContext

/**
 * Two scopes are used: launch on this class runs on Main plus viewModelJob, while other calls use
 * viewModelScope. Running on Main lets LiveData values be set directly.
 */
@HiltViewModel
class CampaignViewModel @Inject constructor(
    internal val model: CampaignRepository,
    internal val userDataModel: MemberCardView,
    private val couponModel: CouponRepository,
    internal val noticeModel: ServiceApi,
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine started through this class's own launch, namely in loadCampaigns
     * and refreshCampaignList. It is cancelled in onCleared.
     */
    private val viewModelJob = Job()

    /**
     * Holds the job of the latest loadCampaigns call so that refreshCampaignList can wait for it.
     * A new call overwrites the reference without cancelling an earlier job.
     */
    private var campaignsLoadJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job cancels all loads and refreshes still running on this scope.
        viewModelJob.cancel(null)
    }

    // region キャンペーン一覧（LiveData）
    private val _itemsResult = MutableLiveData<Event2<List<Section>>>()

    /**
     * The repository's coupon stream is exposed as coupons and also feeds the mediator below.
     */
    private val _couponSource = couponModel.observeCoupons()
    internal val coupons get() = _couponSource

    /**
     * Holds the coupon list from the last loadCampaigns, or an empty list if that load failed.
     * Each assignment makes the mediator launch BonusPointsLoader.
     */
    private val _campaignsSource = MutableLiveData<List<CouponEligibility>>()

    /**
     * The mediator never sets its own value. Both sources hand it to a loader as the target. Being
     * a MediatorLiveData, it only listens to its sources while it has an active observer.
     */
    private val _combinedItemsResult = MediatorLiveData<Event2<List<Section>>>().apply {
        addSource(_campaignsSource) { coupons ->
            viewModelScope.launch { BonusPointsLoader(this@CampaignViewModel, coupons, this@apply).load() }
        }
        // If _campaignsSource is still null because no load has finished, coupon updates are
        // dropped. Otherwise GroupStatesLoader gets the last loaded list together with the new
        // coupons.
        addSource(_couponSource) { coupons ->
            _campaignsSource.value?.let { campaigns ->
                viewModelScope.launch {
                    GroupStatesLoader(this@CampaignViewModel, campaigns, coupons, this@apply).load()
                }
            }
        }
    }

    /**
     * Read by confirmNotice and onClickCampaignCard through content.notice. Views observe it as
     * detailSource.
     */
    internal val detailResource = MutableLiveData<Event2<CampaignBrazeAdBannerUiModel>>()
    private val _detailResource get() = detailResource

    val detailSource: LiveData<Event2<CampaignBrazeAdBannerUiModel>>
        get() = _detailResource

    private val _errorEvent = MutableLiveData<Event2<Exception>>()

    /**
     * Starts GONE and is VISIBLE only while loadCampaigns runs.
     */
    private val _progressVisibility = MutableLiveData<Int>(View.GONE)
    // endregion


    // region キャンペーン（LiveData）
    private val _belveTixEvent = MutableLiveData<Event2<BelveTix>>()
    private val _mideTiaEvent = MutableLiveData<Event2<Campaign>>()
    private val _campaignEvent = MutableLiveData<Event2<CouponEligibility>>()
    private val _navigationEvent = MutableLiveData<Event2<LoginType>>()

    /**
     * Every click path writes the tapped item here before any check, so itemClick fires even for
     * clicks that are then blocked.
     */
    private val _itemClickEvent = MutableLiveData<Event2<Any>>()

    // ログイン状態と住所の登録状況に応じて、クリックを通すかどうかを決める
    private val _couponClickEvent: FilteredLiveData<MileageCampaign> =
        FilteredLiveData { campaign ->
            _itemClickEvent.value = Event2(campaign)
            // The checks run in order. An unverified user gets LoginAndPointCard navigation and
            // false. A verified user with an address gets true. A verified user without an address
            // triggers loginRequired and gets false. Only the true case lets the click through.
            when {
                !userDataModel.isVerified -> {
                    _navigationEvent.value = Event2(LoginType.LoginAndPointCard)
                    false
                }
                userDataModel.address != null -> {
                    true
                }
                else -> {
                    _loginRequiredEvent.triggerEvent()
                    false
                }
            }
        }

    /**
     * Same rule as the mileage click, applied to lottery items.
     */
    private val _pointCardClickEvent: FilteredLiveData<LotteryCampaign> =
        FilteredLiveData { campaign ->
            _itemClickEvent.value = Event2(campaign)
            when {
                !userDataModel.isVerified -> {
                    _navigationEvent.value = Event2(LoginType.LoginAndPointCard)
                    false
                }
                userDataModel.address != null -> {
                    true
                }
                else -> {
                    _loginRequiredEvent.triggerEvent()
                    false
                }
            }
        }

    /**
     * Only verification is checked here: the address is not. The navigation target is Login rather
     * than LoginAndPointCard.
     */
    private val _stampClickEvent: FilteredLiveData<RegularCampaign> =
        FilteredLiveData { campaign ->
            _itemClickEvent.value = Event2(campaign)
            if (!userDataModel.isVerified) {
                _navigationEvent.value = Event2(LoginType.Login)
                false
            } else {
                true
            }
        }
    // endregion

    internal val refreshEvent = MutableLiveData<Event2<Unit>>()
    private val _refreshEvent get() = refreshEvent
    private val _loginRequiredEvent = MutableLiveData<Event2<Unit>>()
    /**
     * The code here only ever sets this to false: at the end of loadCampaigns and in
     * resetCardLoading.
     */
    private val _loadingEvent = MutableLiveData<Event2<Boolean>>()
    private val _messageEvent = MutableLiveData<Event2<String>>()

    // region Public
    val itemsResult: LiveData<Event2<List<Section>>>
        get() = _itemsResult

    val combinedItems: LiveData<Event2<List<Section>>>
        get() = _combinedItemsResult

    val errorEvent: LiveData<Event2<Exception>>
        get() = _errorEvent

    val progressVisibility: LiveData<Int>
        get() = _progressVisibility

    val refresh: LiveData<Event2<Unit>>
        get() = _refreshEvent

    val belveTixEvent: LiveData<Event2<BelveTix>>
        get() = _belveTixEvent

    val mideTiaEvent: LiveData<Event2<Campaign>>
        get() = _mideTiaEvent

    val campaignEvent: LiveData<Event2<CouponEligibility>>
        get() = _campaignEvent

    val navigation: LiveData<Event2<LoginType>>
        get() = _navigationEvent

    val couponClick: FilteredLiveData<MileageCampaign>
        get() = _couponClickEvent

    val pointCardClick: FilteredLiveData<LotteryCampaign>
        get() = _pointCardClickEvent

    val stampClick: FilteredLiveData<RegularCampaign>
        get() = _stampClickEvent

    val loginRequired: LiveData<Event2<Unit>>
        get() = _loginRequiredEvent

    val loading: LiveData<Event2<Boolean>>
        get() = _loadingEvent

    val message: LiveData<Event2<String>>
        get() = _messageEvent

    val itemClick: LiveData<Event2<Any>>
        get() = _itemClickEvent
    // endregion

    /**
     * クーポンとキャンペーンリストを読み込む。
     */
    fun loadCampaigns(isRefresh: Boolean) {
        // supervisorScope keeps a failure in one async child from cancelling the other. The
        // exception comes back at await and is handled by the catch below.
        campaignsLoadJob = launch {
            supervisorScope {
            try {
                // Set before either async starts, so the progress view covers both fetches.
                _progressVisibility.value = View.VISIBLE

                // キャンペーン取得とクーポン取得を並行して行う
                val campaignsDeferred = async {
                    // Returns a pair of campaigns and an error value. An exception thrown here
                    // surfaces at await and sends the whole load to the catch block.
                    model.loadCampaigns(isRefresh, false)
                }
                val couponsDeferred = async {
                    // The outer runCatching makes a failed coupon fetch yield an empty list
                    // instead of aborting the load.
                    runCatching {
                        val isLogin = userDataModel.isVerified
                        // A guest or a disabled member gets setCouponUsed and then fetchCoupons.
                        // Otherwise setAllCouponsRead and then fetchCouponHistory run. Because the
                        // update is wrapped in its own runCatching, the fetch still runs when the
                        // update fails.
                        if (!isLogin || !userDataModel.isEnabled) {
                            val result = runCatching {
                                couponModel.setCouponUsed(isRefresh)
                            }
                            Pair(couponModel.fetchCoupons(), result)
                        } else {
                            val result = runCatching {
                                couponModel.setAllCouponsRead(isRefresh)
                            }
                            Pair(couponModel.fetchCouponHistory(), result)
                        }
                    }
                }
                val (bonusCampaigns, couponsError) = campaignsDeferred.await()
                // A failed coupon branch gives an empty list and a null update result, so that
                // failure produces no error event.
                val (coupons, updateResult) = couponsDeferred.await().getOrNull()
                    ?: Pair(emptyList(), null)
                val updateError = updateResult?.exceptionOrNull()
                // At most one error is emitted, and the campaign load's error takes priority. For
                // example, if both an error from loadCampaigns and an update failure exist, only
                // the first is reported. A non-Exception Throwable there is not reported at all.
                if (couponsError != null) {
                    if (couponsError is Exception) {
                        _errorEvent.value = Event2(couponsError)
                    }
                } else {
                    if (updateError != null) {
                        _errorEvent.value = Event2(updateError as Exception)
                    }
                }

                // The section holds one item per campaign, in the order the repository returned
                // them.
                val group = Section().apply {
                    val isLogin = userDataModel.isVerified
                    val isEnabled = userDataModel.isEnabled
                    addAll(
                        bonusCampaigns
                            .map { campaign ->
                                val isUnread = campaign.id?.let { campaignID ->
                                    model.isCampaignCodeValid(campaignID)
                                } ?: false
                                // A campaign without an id counts as read. MideTia, Mileage
                                // and Lottery items need login and isEnabled. BelveTix needs
                                // only login. Regular items take no enabled flag.
                                when (campaign) {
                                    is CampaignItem.MideTiaItem -> {
                                        MideTiaCampaignBindableItem(
                                            campaign = campaign.item,
                                            isUnreadCampaign = isUnread,
                                            stampCountVisible = isLogin && isEnabled,
                                            onClick = onMideTiaClick
                                        )
                                    }
                                    is CampaignItem.BelveTixItem -> {
                                        BelveTixBindableItem(
                                            belveTix = campaign.item,
                                            belveTixStatus = campaign.information,
                                            stampCountVisible = isLogin,
                                            unreadTagVisible = isUnread,
                                            onClick = onBelveTixClick
                                        )
                                    }
                                    is CampaignItem.MileageItem -> {
                                        // The filtered listener receives the click, so the
                                        // verification and address check decides whether it
                                        // passes.
                                        MileageCampaignItem(
                                            campaign = campaign.item,
                                            isNewFlagEnabled = isUnread,
                                            showDetails = isLogin && isEnabled,
                                            onClick = _couponClickEvent.listener
                                        )
                                    }
                                    is CampaignItem.LotteryItem -> {
                                        // Here the unread result is passed as isSelected.
                                        LotteryCampaignItem(
                                            campaign = campaign.item,
                                            showEntryButton = isLogin && isEnabled,
                                            isSelected = isUnread,
                                            onClick = _pointCardClickEvent.listener
                                        )
                                    }
                                    is CampaignItem.RegularItem -> {
                                        RegularCampaignBindableItem(
                                            campaign = campaign.item,
                                            isUnreadCampaign = isUnread,
                                            onClick = _stampClickEvent.listener
                                        )
                                    }
                                }
                            }
                    )
                }

                // The list is published before the coupons are assigned, so BonusPointsLoader
                // starts after the items are visible.
                _itemsResult.value = Event2(listOf(group))

                _campaignsSource.value = coupons
            } catch (e: Exception) {
                _errorEvent.value = Event2(e)
                // On failure, observers still get an empty section, and the mediator still runs
                // with an empty list.
                _itemsResult.value = Event2(listOf(Section()))
                _campaignsSource.value = emptyList()
            } finally {
                // This runs after success, failure or cancellation. It clears the notification
                // flag, sends loading false and hides the progress view.
                model.setNotificationEnabled(false)
                _loadingEvent.value = Event2(false)
                _progressVisibility.value = View.GONE
            }
            }
        }
    }

    /**
     * お知らせを確認。
     */
    fun confirmNotice() {
        // お知らせの保存
        _detailResource.value?.content?.notice?.let {
            // Runs only when the detail content has a notice. Any failure of updateProfile is
            // swallowed.
            viewModelScope.launch {
                runCatching { noticeModel.updateProfile(it) }
            }
        }
    }

    // region クリックイベント

    val onMideTiaClick: (Campaign) -> Unit = { campaign ->
        _itemClickEvent.value = Event2(campaign)
        when {
            // Same checks as the mileage and lottery filters. Only a verified user with an address
            // reaches mideTiaEvent.
            !userDataModel.isVerified -> {
                // An unverified user is sent to login with the point card, and mideTiaEvent is not
                // emitted.
                _navigationEvent.value = Event2(LoginType.LoginAndPointCard)
            }
            userDataModel.address == null -> {
                _loginRequiredEvent.triggerEvent()
            }
            else -> {
                _mideTiaEvent.value = Event2(campaign)
            }
        }
    }

    val onBelveTixClick: (BelveTix) -> Unit = { campaign ->
        _itemClickEvent.value = Event2(campaign)
        if (!userDataModel.isVerified) {
            // BelveTix only needs verification. An unverified user is sent to plain Login.
            _navigationEvent.value = Event2(LoginType.Login)
        } else {
            _belveTixEvent.value = Event2(campaign)
        }
    }

    /**
     * Same checks as onMideTiaClick, ending in campaignEvent.
     */
    val onCampaignClick: (CouponEligibility) -> Unit = { campaign ->
        _itemClickEvent.value = Event2(campaign)
        when {
            !userDataModel.isVerified -> {
                _navigationEvent.value = Event2(LoginType.LoginAndPointCard)
            }
            userDataModel.address == null -> {
                _loginRequiredEvent.triggerEvent()
            }
            else -> {
                _campaignEvent.value = Event2(campaign)
            }
        }
    }
    // endregion
    /**
     * Loads the banner shown on the campaign card.
     */
    fun loadAdBanner() {
        // Runs on viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { CampaignDetailLoader(this@CampaignViewModel).load() }
    }

    /**
     * Passes the card notice's URL to the fragment, which opens it.
     */
    fun onClickCampaignCard() {
        // Does nothing when there is no notice or no contentUrl. Otherwise the URL goes out as a
        // message event.
        _detailResource.value?.content?.notice?.contentUrl?.let { _messageEvent.value = Event2(it) }
    }

    /**
     * Refreshes the campaigns from the server, reloads the list and then calls onFinished.
     */
    fun refreshCampaignList(onFinished: () -> Unit) {
        launch {
            // A refresh failure is ignored, and the list is reloaded anyway.
            runCatching { model.refreshCampaigns() }
            loadCampaigns(true)
            // launch inside loadCampaigns returns at once and assigns campaignsLoadJob before this
            // line, so join waits for that load, including its finally. For example, onFinished
            // runs after progressVisibility returns to GONE. join returns normally even if the
            // load failed.
            campaignsLoadJob?.join()
            onFinished()
        }
    }

    /**
     * Ends the loading state after the point card registration dialog closes.
     */
    fun resetCardLoading() {
        // Only the loading event is cleared. progressVisibility is left as it is.
        _loadingEvent.value = Event2(false)
    }
}
