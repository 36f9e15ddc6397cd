/*
 * Backs the reservation top screen by turning user status, reserved point cards, product groups
 * and an event introduction into lists of Groupie groups, one MediatorLiveData per screen section.
 * Item and button clicks leave through FilteredLiveData or Event2-wrapped LiveData for the screen
 * to observe. Loading and store checks run as coroutines on the main dispatcher under one Job. The
 * selected group is always read live from the CartSyncUseCase. onCleared clears that use case and
 * then cancels the Job.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.velralix.VelraLixCartRepository
import clickcollect.VelraLixOrder
import clickcollect.VelraLixProductGroups
import clickcollect.PointCardInfo
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dialog2.DialogHolder
import app.eventorder.EventOrderIntroduction
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mystore.repository.MyStoreRepository
import app.task.CartSyncUseCase
import app.auth.MemberCardActions
import app.auth.MemberCardView

/**
 * Most constructor fields are internal so that action classes given this view model, such as
 * LoadTorteBexAction, can reach them from within the same module.
 */
@HiltViewModel
class VelraLixTopViewModel @Inject constructor(
    internal val reserveModel: CartSyncUseCase,
    internal val memberCardSettingModel: MembershipCardRepository,
    internal val userDataModel: MemberCardView,
    private val cartModel: VelraLixCartRepository,
    internal val myStoreModel: MyStoreRepository,
    internal val userPropertyModel: MemberCardActions,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope, DialogHolder {

    /**
     * Parent of every coroutine launched through this scope; cancelling it in onCleared stops them
     * all.
     */
    private val job = Job()

    /**
     * The main dispatcher lets launched blocks set LiveData values directly. Each read builds a
     * new context, but it always holds the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // ダイアログ関連
    val errorEvent = MutableLiveData<Event2<Exception>>()

    val loadError = MutableLiveData<Event2<Exception>>()
    val isLoading = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Event2<Unit>>()
    /**
     * The same object as refreshEvent, typed as read-only LiveData.
     */
    val refreshTrigger: LiveData<Event2<Unit>> = refreshEvent

    /**
     * ユーザセクション項目
     */
    val userSectionItems = MediatorLiveData<List<Group>>().apply {
        // The lambda reads storeChangeEvent and onAppealClick, which are declared further down.
        // MediatorLiveData only attaches a source once it has an active observer, so the lambda
        // runs after construction, when those fields are set.
        addSource(userDataModel.statusFlow) { userData ->
            value = listOfNotNull(
                when {
                    // The order decides the case: a user who is neither subscribed nor a member
                    // gets this subscription appeal, not the point appeal.
                    !userData.isSubscribed -> {
                        VelraLixTopAppealBindableItem(
                            VelraLixTopAppealUiModel(imgUri = "https://www.shop.example/app/app-info/appeal_lid.png"),
                            storeChangeEvent.listener
                        )
                    }

                    // Reached only by subscribed users who are not members; a subscribed member
                    // matches neither branch and gets an empty list.
                    !userData.isMember -> {
                        VelraLixTopAppealBindableItem(
                            VelraLixTopAppealUiModel(imgUri = "https://www.shop.example/app/app-info/appeal_point.png"),
                            onAppealClick
                        )
                    }
                    else -> null
                }
            )
        }
    }
    /**
     * The click launches in this view model's scope, so the load stops if the view model is
     * cleared.
     */
    private val onAppealClick: (Unit) -> Unit = {
        launch {
            LoadTorteBexAction(viewModel = this@VelraLixTopViewModel).load()
        }
    }


    /**
     * 予約商品グループ
     */
    internal val reservations = MutableLiveData<VelraLixProductGroups>()

    /**
     * お披露目情報
     */
    internal val introduction = MutableLiveData<EventOrderIntroduction?>()

    /**
     * 予約商品項目
     */
    val reservationGroups = MediatorLiveData<List<Group>>().apply {
        // A change in either source rebuilds the whole list from the current values of both.
        addSource(reservations) {
            publishGroupItems()
        }
        addSource(introduction) {
            publishGroupItems()
        }
    }


    /**
     * Publishes once reservations hold a value; introduction may be null (no event introduction).
     * Until reservations have arrived the previous list stays, and either source changing reruns
     * the whole mapping.
     */
    private fun MediatorLiveData<List<Group>>.publishGroupItems() {
        reservations.value?.let { reservation ->
            introduction.value.let { introduction ->
                value = reservation.productGroupItems.map {
                    // Taken once per group for the before and after tags; reservationEnabled calls
                    // now() again on its own.
                    val now = OffsetDateTime.now()
                    // All four dates use the same pattern: year, unpadded month and day, and a
                    // weekday in parentheses. A null date stays null and hides its text below.
                    val reservationStart = it.startDate?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyy/M/d(E)", date) }
                    val reservationEnd = it.createdAt?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyy/M/d(E)", date) }
                    // Pick-up start comes from endDate and pick-up end from updatedAt, while
                    // reservation end above comes from createdAt.
                    val pickUpStart = it.endDate?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyy/M/d(E)", date) }
                    val pickUpEnd = it.updatedAt?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyy/M/d(E)", date) }
                    val quantity = it.quantity
                    VelraLixTopGroupBindableItem(
                        group = it,
                        introduction = introduction,
                        uiModel = VelraLixTopGroupUiModel(
                            thumbnailUrl = it.code.orEmpty(),
                            title = TextUiModel(it.title.orEmpty()),
                            reservationPeriod = if (
                                reservationStart != null &&
                                reservationEnd != null
                            ) {
                                // Used only when both reservation dates exist; if either is
                                // missing, the item shows empty text.
                                TextUiModel(
                                    resId = R.string.click_and_collect_top_group_reservation_period_format,
                                    formatArgs = arrayOf(
                                        reservationStart,
                                        reservationEnd
                                    )
                                )
                            } else {
                                TextUiModel("")
                            },
                            pickUpPeriod = if (
                                pickUpStart != null &&
                                pickUpEnd != null &&
                                quantity != null
                            ) {
                                // Needs both pick-up dates and a non-null quantity, which becomes
                                // the third format argument.
                                TextUiModel(
                                    resId = R.string.click_and_collect_top_group_pick_up_period_format,
                                    formatArgs = arrayOf(
                                        pickUpStart,
                                        pickUpEnd,
                                        quantity
                                    )
                                )
                            } else {
                                TextUiModel("")
                            },
                            beforeTagVisibility = it.isBefore(now).toVisibility(),
                            afterTagVisibility = it.isAfter(now).toVisibility(),
                            reservationEnabled = it.isExpiredAt(OffsetDateTime.now())
                        ),
                        onButtonClicked = groupClickEvent.listener,
                        onThumbnailClicked = mapClickEvent.listener,
                        onSpecialFeatureLinkClicked = directionsEvent.listener
                    )
                }
            }
        }

    }

    /**
     * 申込済みポイントカード項目
     */
    internal val reservationList = MutableLiveData<List<PointCardInfo>>()

    /**
     * 申込済み項目
     */
    val reservedItems = MediatorLiveData<List<Group>>().apply {
        // Rebuilt on each new point card list; zero active cards gives an empty list, so the
        // section disappears.
        addSource(reservationList) { pointCards ->
            value = listOfNotNull(
                pointCards
                    .countActiveReservations()
                    .takeIf { it > 0 }
                    ?.let {
                        // The count fills the title format; for example, three active cards put 3
                        // into the reserved title.
                        VelraLixTopReservationsBindableItem(
                            uiModel = VelraLixTopReservationsUiModel(
                                TextUiModel(
                                    resId = R.string.click_and_collect_top_reserved_title,
                                    formatArgs = arrayOf(it)
                                )
                            ),
                            onClicked = reservedClickEvent.listener,
                        )
                    }
            )
        }
    }

    /**
     * お披露目項目
     */
    val introductionItems = MediatorLiveData<List<Group>>().apply {
        // Only introduction is a source here. reservations is read when introduction changes, so
        // new product groups arriving later do not remove an introduction already shown.
        addSource(introduction) { introduction ->
            value = listOfNotNull(
                introduction
                    ?.takeIf {
                        // A null reservations value and an empty group list both let the
                        // introduction through.
                        reservations.value?.productGroupItems.isNullOrEmpty()
                    }
                    ?.let {
                        EventIntroductionItem(
                            introduction = it,
                            uiModel = VelraLixTopEventOrderIntroductionUiModel(
                                imageUrl = it.imageUrl,
                                title = it.title,
                                caption = it.caption
                            ),
                            onClickDetail = urlEvent.listener,
                        )
                    }
            )
        }
    }

    /**
     * マイストアイベント
     */
    private val myStoreClickEvent = FilteredLiveData<MyStoreClick>()
    /**
     * The same instance as myStoreClickEvent, with no read-only wrapper.
     */
    val myStoreClick = myStoreClickEvent

    /**
     * アピール項目
     */
    val appealItems = MediatorLiveData<List<Group>>().apply {
        // Subscribed users get one my-store button; everyone else gets an empty list.
        addSource(userDataModel.statusFlow) { userData ->
            value = if (userData.isSubscribed) {
                // The MyStoreClick is built when the button is tapped, so it carries the selected
                // group and saved store list of that moment. load points at
                // launchStoreSelectionDialog.
                listOf(MyStoreButtonAdapter(onClicked = {
                    myStoreClickEvent.listener(
                        MyStoreClick(
                            isLid = true,
                            group = selectedGroup,
                            myStoreList = savedStateHandle.get<MyStoreList>("KEY_SAVE_STATE_MY_STORE_LIST"),
                            load = ::launchStoreSelectionDialog,
                        )
                    )
                }))
            } else {
                emptyList()
            }
        }
    }

    /**
     * Uses the same count as reservedItems, so this flag is true exactly when the reserved item is
     * shown.
     */
    val hasReservations = MediatorLiveData<Boolean>().apply {
        addSource(reservationList) { pointCards ->
            value = pointCards.countActiveReservations() > 0
        }
    }


    /**
     * 予約商品グループのボタン押下
     */
    private val groupClickEvent = FilteredLiveData<VelraLixOrder>()
    /**
     * The same instance as groupClickEvent, fired by each group item's button.
     */
    val groupClick = groupClickEvent


    // 予約ボタン押下
    internal val reserveEvent = MutableLiveData<Event2<VelraLixOrder>>()
    /**
     * Read-only view of reserveEvent, set by navigateToReservation.
     */
    val reserve: LiveData<Event2<VelraLixOrder>> = reserveEvent

    // 店舗選択の店舗リスト遷移用イベント
    internal val myStoreListState: MutableLiveData<Event2<MyStoreList>> = MutableLiveData()
    /**
     * Read-only view of myStoreListState.
     */
    val loadedMyStoreList: LiveData<Event2<MyStoreList>> = myStoreListState

    // コレクト対応店舗一覧のアイテム選択 (product, order id, store)
    private val storeItemSelectState = MutableLiveData<Event2<Triple<CartOrderingProduct, String?, CartOrderingStore>>>()
    /**
     * Read-only view of storeItemSelectState.
     */
    val myStoreList: LiveData<Event2<Triple<CartOrderingProduct, String?, CartOrderingStore>>> = storeItemSelectState

    /** Reports the store chosen for the product; the screen then opens the ordering screen. */
    fun selectStoreItem(product: CartOrderingProduct, orderId: String?, store: CartOrderingStore) {
        // Each call posts a new Event2, so selecting the same store twice still sends two events.
        storeItemSelectState.value = Event2(Triple(product, orderId, store))
    }

    // 地図サムネイルクリックイベント
    private val mapClickEvent = FilteredLiveData<Pair<String, String>>()
    /**
     * Fired by the group item thumbnails.
     */
    val mapClick = mapClickEvent

    // 現在地から行き方ボタンクリックイベント
    private val directionsEvent = FilteredLiveData<Pair<String, String>>()
    /**
     * Fired by the special feature link of group items. directionsButton below sends to urlEvent
     * instead.
     */
    val directions = directionsEvent

    // エラーイベント
    val toastMessage = MutableLiveData<Event2<String>>()

    // キャンセルイベント
    private val cancelEvent = MutableLiveData<Event2<Unit>>()
    val cancel: LiveData<Event2<Unit>> = cancelEvent

    // 受け取り店舗変更ボタン押下
    internal val storeChangeEvent = FilteredLiveData<Unit>()
    /**
     * Also fired by the subscription appeal item in userSectionItems.
     */
    val storeChange = storeChangeEvent

    // ポイントカード登録ボタン押下
    internal val pointEvent = FilteredLiveData<Unit>()
    val point = pointEvent

    // 申込済みボタン押下
    private val reservedClickEvent = FilteredLiveData<Unit>()
    val reservedClick = reservedClickEvent

    // LIDトークン状態監視
    internal val torteBexState = MutableLiveData<Event2<TorteBex>>()
    val torteBexLive = torteBexState

    // LIDトークンリロードイベント
    internal val reloadEvent = MutableLiveData<Event2<Unit>>()
    val reload = reloadEvent

    // LIDトークン画面クローズイベント
    internal val closeEvent = MutableLiveData<Event2<Unit>>()
    val close = closeEvent

    // お披露目項目のURLクリックイベント
    private val urlEvent = FilteredLiveData<String>()
    val urlClick = urlEvent
    /**
     * urlClick and url are two names for the same urlEvent instance.
     */
    val url = urlEvent

    /**
     * Handles the directions button: opens the route from the current place to the (latitude,
     * longitude) pair in the map.
     */
    fun interface DirectionsButton {
        /**
         * The pair is read as (latitude, longitude), in that order.
         */
        fun onEvent(destination: Pair<String, String>)
    }

    /**
     * Destructures the pair and sends a directions URL with the destination as
     * "latitude,longitude" through urlEvent, so it reaches observers of urlClick and url.
     */
    val directionsButton = DirectionsButton { (latitude, longitude) ->
        urlEvent.listener("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude")
    }

    /** The reservations already applied for. */
    val reservationReads: LiveData<List<PointCardInfo>> get() = reservationList

    /**
     * Returns the selectedGroup property below. Kotlin lets a function and a property share a
     * name, and this function reads the property.
     */
    fun selectedGroup(): VelraLixOrder? = selectedGroup

    /** Loads the screen again, for example after a login. */
    fun setUp() = refresh()

    /**
     * Loads the product groups, the member's reservations, the event introduction and, when due,
     * the reduced-tax-rate note (VelraLixTopRefreshLambda).
     */
    fun refresh() {
        // VelraLixTopRefreshLambda serves as the coroutine block, so it runs on the main
        // dispatcher under job.
        launch(block = VelraLixTopRefreshLambda(this))
    }

    /** Makes the store the pickup store of the cart. */
    fun updateShop(store: StoreInfo) {
        // With no cart state yet, a default VelraLixCartInputData is the base. copy changes only
        // the shop code and name and keeps every other field.
        val state = cartModel.cartState.value ?: VelraLixCartInputData()
        cartModel.setCartState(state.copy(shopCode = store.shopCode, shopName = store.shopName))
    }

    /**
     * Checks that the group can be reserved in the newly chosen store; on success the product list
     * opens (reloadEvent). Does nothing when the group is no longer the selected one.
     */
    fun updateGroupStore(groupId: String, shopCode: String) {
        // Guards against results for a group that is no longer the one in the use case.
        if (selectedGroup?.groupId != groupId) return
        // Runs in this scope, so the check is cancelled with job.
        launch { ReservabilityCheckAction(this@VelraLixTopViewModel, shopCode, groupId).check() }
    }

    /**
     * Loads the member's my stores for the selected group (LoadMyStoreList): a list with stores
     * opens the my store pick (loadedMyStoreList), else the search store screen (reserveEvent).
     */
    fun launchStoreSelectionDialog() {
        // Runs in this scope on the main dispatcher, like refresh.
        launch(block = LoadMyStoreList(this))
    }

    /** Goes on with the reservation of the selected group; without one nothing happens. */
    fun navigateToReservation() {
        // Posts a new Event2 holding the group read at the time of the call.
        selectedGroup?.let { reserveEvent.value = Event2(it) }
    }



    /**
     * No backing field: each read asks reserveModel again, so it always reflects the use case's
     * current order.
     */
    val selectedGroup: VelraLixOrder? get() = reserveModel.getOrder()

    companion object {
        const val DEFAULT_POSITION = 0
    }




    /**
     * The use case is cleared before the coroutines are cancelled. A running LoadTorteBexAction
     * launched through this scope stops with the job.
     */
    override fun onCleared() {
        super.onCleared()
        reserveModel.cancel()
        // Cancelling the job also stops running refresh, store list and reservability coroutines.
        job.cancel()
    }

    /**
     * 申込済みポイントカードのうち、現在時刻で isOlderThan を満たすものの件数を取得します。
     *
     * @return 該当するポイントカードの件数
     */
    private fun List<PointCardInfo>.countActiveReservations(): Int {
        // Each card is compared with its own now(). An empty list gives 0.
        return filter {
            it.isOlderThan(OffsetDateTime.now())
        }.count()
    }

}
