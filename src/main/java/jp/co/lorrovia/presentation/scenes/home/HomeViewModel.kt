/*
 * Keeps the home screen's state in LiveData and StateFlow fields and starts each section's loading
 * in viewModelScope, so the work is cancelled when the view model is cleared. Much of the loading
 * is handed to helper classes and functions that receive this view model and so can reach its
 * public fields, which are the state shared by the screen, this class and those helpers. Signals
 * meant to be handled once are wrapped in Event2. homeItems, userData, brateTecAutoSettingEvent
 * and calbeZaStatus are MediatorLiveData that are recomputed whenever a source emits. The load
 * functions are independent, and none waits for another.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceApi
import app.auth.LidRepository
import app.auth.MemberCardView
import app.belvetix.fetch.ResultFetcher
import app.config2.PointCard
import app.consent.ConsentRepository
import app.coupon3.CouponRepository
import app.home.HomeRepository
import app.home3.SpecialCouponNotificationCardUiModel
import app.mybox.repository.MyBoxRepository
import app.model2.NoticePriority
import app.repository.SelfPayApi
import app.payment.PaymentStore
import app.home.eventorder.EventOrderItem
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import homeui.HomeUiState
import javax.inject.Inject
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.campaign.CampaignRepository
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponsUiModel
import jp.co.lorrovia.presentation.scenes.home.campaign.CampaignListAdapter2
import jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignsUiModel
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponItem
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponsUiModel
import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertsUiModel
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductsUiModel
import jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeaturesUiModel
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.utils.CarrierHolder
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lid2.LidLocalDataSource
import remote.RemoteApi
import state.holder.StateSource
import terms.TermsRepository
import topics.TopicSyncActions

/**
 * ホーム画面のViewModel
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val homeModel: HomeRepository,
    val userDataModel: MemberCardView,
    val noticeModel: ServiceApi,
    val selfPayModel: SelfPayApi,
    val fcmModel: TopicSyncActions,
    val memberCardSettingModel: MembershipCardRepository,
    val calbeZaModel: CalbeZaViewModelContract,
    val pointInfoModel: StateSource,
    val couponModel: CouponRepository,
    val campaignModel: CampaignRepository,
    val myBoxModel: MyBoxRepository,
    val zalnoriaModel: RemoteApi,
    val loginModel: LidRepository,
    val couponRemindModel: ConsentRepository,
    val uidLogModel: LogMonitorRepository,
    val torteBexRepository: LidLocalDataSource,
    val aaidModel: ResultFetcher,
    val easyPayModel: PaymentStore,
    val termsRevisionModel: TermsRepository,
) : ViewModel() {

    /**
     * ポイントカードの表示状態
     */
    enum class PointCardState {
        LOGOUT,
        POINT_CARD,
        NO_POINT_CARD
    }

    /** 読み込み中 */
    val isLoading = MutableLiveData(false)

    /** エラー */
    val exceptionEvent = MutableLiveData<Event2<Exception>>()

    /** お知らせ（アラート） */
    val alerts = MutableLiveData<HomeAlertsUiModel>()

    /** 新商品 */
    val newProducts = MutableLiveData<NewProductsUiModel>()

    /** その他機能 */
    val otherFeatures = MutableLiveData<OtherFeaturesUiModel>()

    /** ピックアップバナー */
    val pickupBannersEvent = MutableLiveData<Event2<PickupBannersUiModel>>()

    /** イベントオーダー（予約）エリア */
    val homeSummary = MutableLiveData<EventOrderItem>()

    /** イベントオーダーの予約一覧 */
    val homeItems: LiveData<List<Group>> = MediatorLiveData<List<Group>>().apply {
        // The mapper is given the mediator itself so that it can set homeItems. In the shown code,
        // homeSummary is set only when LoadEntityCoroutine succeeds with a non-null value. The
        // mediator observes its source only while homeItems has an active observer.
        addSource(homeSummary, ItemListMapper(this, this@HomeViewModel))
    }

    /** イベントオーダーの「一覧」タップ */
    val refreshEvent = MutableLiveData<Event2<Unit>>()

    /** イベントオーダーのバナータップ（遷移先URL） */
    val bannerUrlEvent = MutableLiveData<Event2<String?>>()

    /** イベントオーダーの商品タップ（タイトル, 位置） */
    val urlPairEvent = MutableLiveData<Event2<Pair<String, String>>>()

    /** ポイントカードの表示状態 */
    val userData: LiveData<PointCardState> = MediatorLiveData<PointCardState>().apply {
        // addSource needs a LiveData, so statusFlow is observed as one here. MembershipStateMapper
        // receives the mediator so that it can post the PointCardState derived from each status.
        addSource(userDataModel.statusFlow, MembershipStateMapper(this))
    }

    /** ポイント情報の読み込み中 */
    val pointInfoLoading = MutableLiveData(false)

    /** ヘッダー背景（季節ごとに切り替える） */
    val headerBackground = MutableLiveData<Drawable>()

    /** LIDトークンが未保存か */
    val isTorteBexEmpty = MutableLiveData<Boolean>()

    /** アプリクーポン */
    val appCoupons = MutableLiveData<HomeAppCouponsUiModel>()

    /** お試しクーポン */
    val trialCoupons = MutableLiveData<HomeTrialCouponsUiModel>()

    /** キャンペーン */
    val campaigns = MutableLiveData<HomeCampaignsUiModel>()

    /** 保存済みのスペシャルクーポン */
    var specialCouponList: List<SpecialCouponItem> = emptyList()

    /** スペシャルクーポンのお知らせカード */
    val couponImpressionEvent = MutableLiveData<Event2<SpecialCouponNotificationCardUiModel>>()

    /** ポイント情報 */
    @Suppress("UNCHECKED_CAST")
    val pointCardInfo: LiveData<app.coupon2.CouponCatalog?> = pointInfoModel.getStateLiveData() as LiveData<app.coupon2.CouponCatalog?>

    /** お知らせ（バナー画像） */
    val noticeState = MutableLiveData<HomeUiState>()

    /** お知らせの優先度 */
    val authResult = MutableLiveData<Event2<NoticePriority>>()
    /**
     * This is the same object as authResult, typed read-only so that observers cannot post to it.
     * The private-style field stays public for writers, and the same pairing is used for the LID
     * token fields below.
     */
    val authResultEvent: LiveData<Event2<NoticePriority>> = authResult

    /** ホーム画面のアクション */
    val authEvent = MutableLiveData<Event2<HomeAction>>()

    /** LIDトークン取得結果（お試しクーポン） */
    val _torteBexRefresh = MutableLiveData<Event2<TorteBex?>>()
    val torteBexRefreshEvent: LiveData<Event2<TorteBex?>> = _torteBexRefresh

    /** LIDトークン取得結果（会員カード） */
    val torteBexResult = MutableLiveData<Event2<TorteBex?>>()
    val torteBexResultEvent: LiveData<Event2<TorteBex?>> = torteBexResult

    /** LIDトークン取得結果 */
    val _torteBexEvent = MutableLiveData<Event2<TorteBex?>>()
    val torteBexStateEvent: LiveData<Event2<TorteBex?>> = _torteBexEvent

    /** LIDトークンとau PAY会員ID（抽選キャンペーン） */
    val _torteBexPair = MutableLiveData<Event2<Pair<TorteBex?, String>>>()

    /** ポイントカード管理画面を開く */
    val brateTecManagementEvent = MutableLiveData<Event2<TorteBex>>()

    /** 自動設定画面を開く（LIDトークンが取得できた場合のみ） */
    val brateTecAutoSettingEvent: LiveData<Event2<Pair<TorteBex, String>>> =
        MediatorLiveData<Event2<Pair<TorteBex, String>>>().apply {
            // Only this field turns the lottery pair into a navigation event. Events that arrive
            // before the first observer attaches are not seen, because a mediator subscribes to
            // its sources only while it is active.
            addSource(_torteBexPair) { event ->
                val (torteBex, calbeZaId) = event.content
                // A pair whose token is null is dropped, so the auto-setting screen never opens
                // without a token. For example, (null, "id") emits nothing, while (token, "id")
                // emits Event2(token to "id") with a non-null token type.
                if (torteBex != null) value = Event2(torteBex to calbeZaId)
            }
        }

    /** 規約改定 */
    val termsRevisionEvent = MutableLiveData<Event2<jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem>>()

    /** スクロール */
    val scrollEvent = MutableLiveData<Event2<Unit>>()

    /** カスタムスキームURL */
    val urlEvent = MutableLiveData<Event2<String>>()

    /** URLを開く */
    val errorEvent = MutableLiveData<Event2<String>>()
    val openUrlEvent = MutableLiveData<Event2<String>>()

    /** 登録できるエラー */
    val registrableError = MutableLiveData<Event2<String>>()

    /** ポイントカード種別 */
    val pointCardEvent = MutableLiveData<Event2<PointCardType>>()

    /** ポイントカード切り替え */
    val switchPointCardEvent = MutableLiveData<Event2<Pair<PointCard, String>>>()

    /** ジャルノリア登録結果 */
    val booleanEvent = MutableLiveData<Event2<Boolean>>()
    /**
     * This is a read-only view of booleanEvent, which is where the registration result is posted.
     */
    val zalnoriaRegisterEvent: LiveData<Event2<Boolean>> = booleanEvent

    /** エラーコード */
    val errorCode = MutableLiveData<String?>()

    /** au PAYの利用可否 */
    val calbeZaEnabled = MutableLiveData<Boolean>()

    /** au PAY残高 */
    val timestamp = MutableLiveData<Long?>()

    /** au PAY残高の非表示設定 */
    val calbeZaPreference = CalbeZaBalancePreference

    /** au PAY残高の非表示設定が切り替わった */
    val calbeZaPreferenceChangedEvent = MutableLiveData<Event2<Unit>>()

    /** au PAY残高の非表示設定と残高 */
    val calbeZaStatus: LiveData<Pair<Boolean, Long?>> = MediatorLiveData<Pair<Boolean, Long?>>().apply {
        // The hide flag is read again from CalbeZaBalancePreference on every emission and is not
        // cached. A change made through setEnabled therefore shows up only after one of these
        // three sources emits.
        addSource(calbeZaEnabled) { value = calbeZaPreference.isEnabled() to timestamp.value }
        // This line uses the emitted timestamp and not timestamp.value. For example, with hiding
        // on and 1200 posted, the pair becomes (true, 1200).
        addSource(timestamp) { value = calbeZaPreference.isEnabled() to it }
        // This source exists only to trigger the re-read after the hide setting is toggled. The
        // event payload itself is ignored.
        addSource(calbeZaPreferenceChangedEvent) { value = calbeZaPreference.isEnabled() to timestamp.value }
    }

    /** セルフペイボタンを表示するか */
    val shouldShowSelfPayButton = MutableStateFlow(false)

    /**
     * 端末のSIM事業者から判定した通信キャリア（表示条件の絞り込みに使う）
     */
    val carrierType: CarrierType
        get() {
            // getSystemService may return null or another type, and the safe cast turns both into
            // null. In those cases the matcher receives an empty operator string.
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return CarrierHolder.CarrierMatcher.fromSimOperator(manager?.simOperator.orEmpty())
        }

    /**
     * ホーム画面の各セクション（新商品・その他機能・お知らせ・イベントオーダー）を読み込む
     */
    fun loadHome() {
        // carrierType is a getter that queries the system on every access. It is read once here so
        // that every carrier-dependent fetch in this load uses the same value.
        val carrier = carrierType
        viewModelScope.launch {
            // These steps run one after another in a single coroutine. Each step handles its own
            // failure, so a failed section still gets a value and the following sections still
            // load.
            fetchItems()
                .onSuccess { newProducts.value = NewProductsUiModel(it.orEmpty()) }
                .onFailure { newProducts.value = NewProductsUiModel(emptyList()) }
            // On failure, the error itself is passed to OtherFeaturesUiModel instead of an empty
            // list.
            fetchItemsByEntity(carrier)
                .onSuccess { otherFeatures.value = OtherFeaturesUiModel(it.orEmpty()) }
                .onFailure { otherFeatures.value = OtherFeaturesUiModel(it) }
            LoadListCoroutine(this@HomeViewModel, carrier).run()
                .onSuccess { alerts.value = HomeAlertsUiModel(it.orEmpty()) }
                .onFailure { alerts.value = HomeAlertsUiModel(emptyList()) }
            // This step has no failure branch, and a null success is ignored. In both cases the
            // event order area keeps whatever it showed before.
            LoadEntityCoroutine(this@HomeViewModel).run()
                .onSuccess { it?.let { homeSummary.value = EventOrderItem(it) } }
        }
    }

    /**
     * ピックアップバナーを読み込む。失敗した場合は空の一覧を通知する。
     */
    fun loadPickupBanners() {
        val carrier = carrierType
        // This runs in its own coroutine, separate from loadHome.
        viewModelScope.launch {
            fetchItemsByEntityAlt(carrier)
                .onSuccess { pickupBannersEvent.value = Event2(PickupBannersUiModel(it.orEmpty())) }
                .onFailure { pickupBannersEvent.value = Event2(PickupBannersUiModel(emptyList())) }
        }
    }

    /**
     * ホーム画面のデータを再読み込みする
     */
    fun loadHomeData() {
        // Each call launches its own coroutine, so the banners load alongside the home sections
        // and neither call waits for the other.
        loadHome()
        loadPickupBanners()
    }

    /**
     * au PAYの利用可否を更新する
     */
    fun updateCalbeZaEnabled() {
        // setValue notifies observers even when the value is unchanged, so calbeZaStatus is
        // recomputed on every call.
        calbeZaEnabled.value = calbeZaModel.isLoggedIn
    }

    /**
     * クーポン（ポイント情報・お試しクーポン・スペシャルクーポン・アプリクーポン）を読み込む
     */
    fun loadCoupons() {
        viewModelScope.launch {
            // Both async blocks start at once. The special list loader receives the pending pair,
            // which lets it depend on that pair's result without being ordered after it here.
            val deferredPair = async { loadPair(this@HomeViewModel) }
            val deferredSpecial = async { loadLoginAwareList(deferredPair) }
            // Only a successful pair updates the trial coupons; on failure the previous list
            // stays. A null trial part gives an empty list. Each item gets the card type as it is
            // when the mapping runs.
            deferredPair.await().onSuccess { (_, trial) ->
                trialCoupons.value = HomeTrialCouponsUiModel(
                    trial?.list.orEmpty().map { HomeTrialCouponItem(userDataModel.cardType, it) }
                )
            }
            deferredSpecial.await().onSuccess {
                // The list is stored before the sync lambda runs, so anything that reads
                // specialCouponList during the sync sees the new list.
                specialCouponList = it
                // The coroutine scope is passed in, so any work the lambda launches belongs to
                // this load.
                SpecialCouponSyncLambda(this@HomeViewModel).invoke(this)
                couponImpressionEvent.value = Event2(SpecialCouponNotificationCardUiModel(it))
            }
            // This starts only after both deferred results have been awaited. An app coupon
            // failure shows an empty list.
            LoadAndMergeCoroutine(this@HomeViewModel).run()
                .onSuccess { appCoupons.value = HomeAppCouponsUiModel(it) }
                .onFailure { appCoupons.value = HomeAppCouponsUiModel(emptyList()) }
        }
    }

    /**
     * キャンペーンを読み込む
     */
    fun loadCampaigns() {
        viewModelScope.launch {
            LoadCampaignsCoroutine(this@HomeViewModel).run()
                .onSuccess { (items, _) ->
                    val hasUnread = runCatching { campaignModel.hasUnreadCampaigns() }.getOrDefault(false)
                    campaigns.value = HomeCampaignsUiModel(items.map { CampaignListAdapter2.Item(it, hasUnread) })
                }
                .onFailure { campaigns.value = HomeCampaignsUiModel(emptyList()) }
        }
    }

    /**
     * お知らせの購読を始める（トピック同期・お知らせの優先度・au PAY残高）
     */
    fun startSubscription() {
        // These steps run in order. Each step wrapped in runCatching has its failure swallowed so
        // that the later steps still run.
        viewModelScope.launch {
            runCatching { ObserveFeatureCoroutine(this@HomeViewModel).invoke() }
            runCatching { InitialLoadCoroutine(this@HomeViewModel).invoke() }
            // This call is not wrapped in runCatching, and its result is discarded. An exception
            // thrown from it would end the coroutine before the balance load and the self-pay
            // check.
            TimedFetchCoroutine(this@HomeViewModel).run()
            runCatching { CalbeZaBalanceLoader(this@HomeViewModel).load(this) }
            shouldShowSelfPayButton.value = selfPayModel.isLoggedIn()
        }
        // This launches its own coroutine, so the terms check starts at once and does not wait for
        // the steps above.
        checkTermsRevision()
    }

    /**
     * 未同意の規約改定があれば、最初の1件の規約改定画面を開く（取得に失敗した場合は何もしない）
     */
    fun checkTermsRevision() {
        viewModelScope.launch {
            // Only the first pending revision is shown. An empty result or a failed request leaves
            // termsRevisionEvent untouched.
            runCatching { termsRevisionModel.getPendingRevisions(false).firstOrNull() }.getOrNull()?.let {
                termsRevisionEvent.value = Event2(jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem(it.type, it.title, it.url))
            }
        }
    }

    /**
     * viewModelScopeで処理を開始する（画面から起動する非同期処理用）
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    /**
     * マイボックスを同期し、au PAYの利用可否を更新する
     */
    suspend fun initialLoadCoroutine() = InitialLoadCoroutine(this).invoke()

    /**
     * お知らせを取得して表示し、既読として保存する
     */
    fun markNoticeAsRead() {
        viewModelScope.launch {
            FetchCoroutine(this@HomeViewModel).run().onSuccess {
                // The notice UI state is set first. pointCardCoroutine then receives the same
                // fetched data, and runs only on success.
                noticeState.value = HomeUiState(it)
                pointCardCoroutine(this@HomeViewModel, it)
            }
        }
    }

    /**
     * 利用者情報とホーム画面を再読み込みする
     */
    fun refresh(unused: Any?) {
        // The argument is ignored, so every call performs the same refresh.
        viewModelScope.launch { refreshDataCoroutine(this@HomeViewModel) }
    }

    /**
     * 会員カード用のLIDトークンを取得する
     */
    fun loadMemberCard() {
        viewModelScope.launch { FetchMemberCardCoroutine(this@HomeViewModel).invoke() }
    }

    /**
     * 利用者情報を再読み込みする
     */
    fun reloadUserProfile() {
        // This call is synchronous and does not use viewModelScope. Any reload work is left to the
        // member card view.
        userDataModel.refresh()
    }

    /**
     * ポイント情報を再読み込みする
     */
    fun reloadPointCardInfo() {
        viewModelScope.launch {
            // The flag is raised before the request and cleared in finally, so the indicator turns
            // off on success, on failure and on cancellation.
            pointInfoLoading.value = true
            try {
                // The refreshed data is not read here. It reaches the screen through
                // pointCardInfo, which is the state source's own LiveData.
                pointInfoModel.refreshState()
            } catch (e: Exception) {
                exceptionEvent.value = Event2(e)
            } finally {
                pointInfoLoading.value = false
            }
        }
    }

    /**
     * お試しクーポン用のLIDトークンを取得する
     */
    fun loadTrialCoupon() {
        viewModelScope.launch { TrialCouponLoadSuspendLambda(this@HomeViewModel).invoke() }
    }

    /**
     * 抽選キャンペーン用のLIDトークンとau PAY会員IDを取得する
     */
    fun loadLotteryCampaign() {
        viewModelScope.launch { LotteryLoadSuspendLambda(this@HomeViewModel).invoke() }
    }

    /**
     * ジャルノリアの登録結果URIを検証する
     */
    fun registerZalnoria(uri: String) {
        // The URI is parsed on the calling thread. A missing query parameter becomes an empty
        // string: for example, "?track=A" gives ("A", "").
        val parsed = Uri.parse(uri)
        viewModelScope.launch {
            loadingState(parsed.getQueryParameter("track").orEmpty(), parsed.getQueryParameter("track_kana").orEmpty())
        }
    }

    /**
     * UIDログを送信する（失敗しても続行する）
     */
    fun sendUidLog(uidLog: UidLog) {
        // A failed submission is swallowed, so logging never surfaces as an error on this screen.
        viewModelScope.launch { runCatching { uidLogModel.submitUidLog(uidLog, false) } }
    }

    /** ジャルノリア登録の規約確認状態 */
    val termsState = MutableLiveData(TermsState.UNCHECKED)

    /** お知らせ（プッシュ通知）送信の設定状態 */
    val sendingPushState = MutableLiveData(SendingPushState.OFF)

    fun changeTermsState(state: TermsState) {
        termsState.value = state
    }

    /**
     * This returns false for OFF and would also return false if the value were ever null.
     */
    fun isSendingPush(): Boolean = sendingPushState.value == SendingPushState.ON

    fun changeSendingPushState(state: SendingPushState) {
        sendingPushState.value = state
    }

    /**
     * 利用するポイントカードを切り替える
     *
     * The new card type is stored for the LID session and the switch is logged with typeCode.
     * onRegistered runs only when the user also checked the registration box (isChecked), after
     * the switch succeeded; then user data and the home screen are reloaded.
     */
    fun registerPointCard(
        newPointCardType: PointCardType,
        isChecked: Boolean,
        typeCode: UidLog.TypeCode,
        onRegistered: () -> Unit,
    ) {
        viewModelScope.launch {
            try {
                // If storing the card type throws, the catch posts the error and returns. In that
                // case no log is sent, no event is posted, onRegistered does not run and nothing
                // is refreshed.
                loginModel.setCardType(newPointCardType)
                // A failure in the log submission is swallowed, so it does not abort the switch.
                runCatching { uidLogModel.submitUidLog(UidLog(typeCode, UidLog.actionNameFor(newPointCardType)), false) }
                pointCardEvent.value = Event2(newPointCardType)
                if (isChecked) {
                    // onRegistered runs inside the try, so an exception from it is reported
                    // through exceptionEvent and also skips the refresh.
                    onRegistered()
                }
            } catch (e: Exception) {
                exceptionEvent.value = Event2(e)
                return@launch
            }
            // This is reached only when the whole try block completed.
            refreshDataCoroutine(this@HomeViewModel)
        }
    }

    /**
     * ホーム画面のアクションを通知する
     */
    fun handleEvent(action: HomeAction) {
        // Wrapping each action in its own Event2 lets the same action be sent twice and still be
        // seen as two events.
        authEvent.value = Event2(action)
    }
}
