/*
 * Drives the my box top screen: it loads event coupons, campaign coupons and my box items in
 * parallel, builds the member card row and the payment banner, and merges them into four Groupie
 * sections emitted through sections. The loaded lists feed checkableItems, whose check state is
 * read back on every rebuild of the sections. Row callbacks and taps become one-shot Event2 values
 * in MutableLiveData fields, which the fragment reads through read-only LiveData properties, often
 * under a second alias name. All work runs in coroutines on the main dispatcher under one
 * SupervisorJob, and onCleared cancels that job.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import banner.BannerUiModel
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.Section
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.belrarix.repository.BelraRixRepository
import app.error.CancelledException
import app.error.CodedException
import app.error.WrappedException
import javax.inject.Inject
import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaDataResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.domain.scenes.calbeza.UiState
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppAction
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.*
import jp.co.lorrovia.presentation.scenes.mybox.top.list.ClippedCouponHeaderBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxCampaignCouponBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxCampaignCouponUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxPaymentAppButtonBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxPointSpecialCouponItemBindableItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxSpecialCouponItem
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxTrialCouponItem
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.mybox.repository.MyBoxRepository
import app.payment.PaymentStore
import app.payment.PaymentType
import app.nortario.model.NortaRioInfoItem
import state.holder.StateSource
import app.pointinfo.PointInfo
import app.consent.ConsentRepository
import app.section.SectionBindableItem
import app.auth.MemberCardView
import app.auth.MemberCardActions

/**
 * Acts as its own CoroutineScope (see coroutineContext), so every bare launch here starts on the
 * main dispatcher and is cancelled together with the view model.
 */
@Suppress("LongParameterList")
@HiltViewModel
class MyBoxTopViewModel @Inject constructor(
    internal val myBoxModel: MyBoxRepository,
    private val userDataModel: MemberCardView,
    private val memberCardSettingModel: MembershipCardRepository,
    private val easyPayModel: PaymentStore,
    pointInfoModel: StateSource,
    internal val couponModel: CouponRepository,
    internal val belraRixModel: BelraRixRepository,
    private val userPropertyModel: MemberCardActions,
    private val calbeZaModel: CalbeZaViewModelContract,
    internal val couponRemindModel: ConsentRepository
) : ViewModel(), CoroutineScope {

    /**
     * Supervisor job: a failing child coroutine does not cancel its siblings or later launches. It
     * is cancelled only in onCleared.
     */
    private val job = SupervisorJob()

    /**
     * Raw loading flag. rebuildSections sets it to true after each emission, and isLoading exposes
     * its inverse.
     */
    internal val loading = MutableLiveData(false)
    /**
     * Each change of loading is written here inverted, so loading true gives false. loadTopItems
     * also writes this value directly, so observers see whichever write comes last.
     */
    val isLoading = MediatorLiveData<Boolean>().apply {
        addSource(loading) { data -> value = !data }
    }

    internal val pointInfoLoaded = MutableLiveData<Boolean>()

    /**
     * The cast is unchecked, so the source must emit PointInfo values; any other value fails only
     * when an observer reads it.
     */
    @Suppress("UNCHECKED_CAST")
    val pointInfo: LiveData<PointInfo> = pointInfoModel.getStateLiveData() as LiveData<PointInfo>

    /**
     * Member card section. rebuildSections emits nothing until this has a value.
     */
    internal val headerSection = MutableLiveData<Section>()

    /**
     * Payment banner section. Besides the direct assignments after each state update, it is
     * rebuilt whenever the banner message stream reaches UiState.Idle.
     */
    internal val calbeZaSection = MediatorLiveData<Section>().apply {
        addSource(calbeZaModel.messageLiveData) {
            if (it is UiState.Idle) {
                // The info is fetched before the build because buildCalbeZaSection reads
                // calbeZaInfo.value.
                launch {
                    calbeZaInfo.value = fetchCalbeZaInfo()
                    value = buildCalbeZaSection()
                }
            }
        }
    }

    val refreshEvent: LiveData<Event2<Unit>> get() = _refreshEvent
    /**
     * Sent by loadTopItems once its three lists are stored, without waiting for the header and
     * banner coroutines it starts.
     */
    internal val _refreshEvent = MutableLiveData<Event2<Unit>>()

    /**
     * Payment type copied from easyPayModel by updateStateSuspend. Together with easyPayInfo, it
     * decides whether banner info is fetched.
     */
    private val easyPayMethod = MutableLiveData<PaymentType>()
    /**
     * Chosen payment app from myBoxModel.loadFilter. Null means none is chosen, which both
     * snackbarEventAlias and onEasyPaySelect test.
     */
    private val easyPayInfo = MutableLiveData<NortaRioInfoItem?>()
    /**
     * Banner info. It is null unless the payment app and type match in fetchCalbeZaInfo, and also
     * when that fetch fails.
     */
    internal val calbeZaInfo = MutableLiveData<CalbeZaFacade.CalbeZaInfo?>()

    /**
     * Banner connect tap: sends true through the auth event, which is also exposed as toggleGuard.
     */
    private val onCalbeZaConnect: (Unit) -> Unit = { _calbeZaAuthEvent.value = Event2(true) }
    val calbeZaAuthEvent: LiveData<Event2<Boolean>> get() = _calbeZaAuthEvent
    private val _calbeZaAuthEvent = MutableLiveData<Event2<Boolean>>()

    /**
     * Banner payment app tap. With no app chosen (a null item) the auth event carries false;
     * otherwise the item goes either to the register event or to the selection event.
     */
    private val onEasyPaySelect: (NortaRioInfoItem?, PaymentType) -> Unit = { item, type ->
        if (item != null) {
            // payNo 4 with PaymentType.AU_PAY is the same pair that fetchCalbeZaInfo tests. This
            // pair leads to the register event instead of a selection.
            if (item.payNo == 4 && type == PaymentType.AU_PAY) {
                _calbeZaRegisterEvent.triggerEvent()
            } else {
                _easyPaySelection.value = Event2(item)
            }
        } else {
            _calbeZaAuthEvent.value = Event2(false)
        }
    }

    /**
     * Each toggle flips calbeZaModel.isLoading and rebuilds the banner from the new value.
     */
    val calbeZaToggle: FilteredLiveData<Unit> = FilteredLiveData {
        // The flip and the rebuild both happen inside the filter block; the new flag reaches the
        // banner through BannerUiModel.create.
        val currentState = calbeZaModel.isLoading
        calbeZaModel.isLoading = !currentState
        calbeZaSection.value = buildCalbeZaSection()
        true
    }

    val easyPaySelection: LiveData<Event2<NortaRioInfoItem>> get() = _easyPaySelection
    private val _easyPaySelection = MutableLiveData<Event2<NortaRioInfoItem>>()

    val loginPromptEvent: LiveData<Event2<Boolean>> get() = _loginPromptEvent
    private val _loginPromptEvent = MutableLiveData<Event2<Boolean>>()

    val calbeZaRegisterEvent: LiveData<Event2<Unit>> get() = _calbeZaRegisterEvent
    private val _calbeZaRegisterEvent = MutableLiveData<Event2<Unit>>()

    internal val myBoxItems = MutableLiveData<List<MyBoxItem>>()
    internal val eventCoupons = MutableLiveData<List<BelraRixWithState>>()
    internal val campaignCouponInfo = MutableLiveData<CampaignCoupons>()

    /**
     * Check state for the loadable rows, fed by one shared CheckableItemsObserver from all three
     * lists. toggleCheck changes these items in place and sets the same list again to notify
     * observers.
     */
    private val checkableItems = MediatorLiveData<List<CheckableItem<*>>>().apply {
        val observer = CheckableItemsObserver(this, this@MyBoxTopViewModel)
        addSource(myBoxItems, observer)
        addSource(campaignCouponInfo, observer)
        addSource(eventCoupons, observer)
    }

    /**
     * The screen's list. Any of the four sources triggers a full rebuild, and rebuildSections
     * decides whether to emit.
     */
    val sections = MediatorLiveData<List<Section>>().apply {
        addSource(checkableItems) { rebuildSections(this) }
        addSource(pointInfo) { rebuildSections(this) }
        addSource(headerSection) { rebuildSections(this) }
        addSource(calbeZaSection) { rebuildSections(this) }
    }

    val selectMode: LiveData<Event2<Boolean>> get() = _selectMode
    private val _selectMode = MutableLiveData<Event2<Boolean>>()

    /**
     * Passed to both the my box header and its placeholder row, so a mode change from either one
     * reaches selectMode.
     */
    private val onSelectModeChanged: (Boolean) -> Unit = { _selectMode.value = Event2(it) }

    /**
     * True while at least one checkable item is checked.
     */
    val hasSelection = MediatorLiveData<Boolean>().also { data ->
        data.addSource(checkableItems) { items -> data.value = items.any { it.isChecked } }
        // Seeds the value at creation, because addSource delivers only once this LiveData is
        // observed.
        data.value = checkableItems.value?.any { it.isChecked } == true
    }

    val _pointCardOneEvent: LiveData<Event2<Unit>> get() = pointCardOneEvent
    private val pointCardOneEvent = MutableLiveData<Event2<Unit>>()

    val _pointCardTwoEvent: LiveData<Event2<Unit>> get() = pointCardTwoEvent
    private val pointCardTwoEvent = MutableLiveData<Event2<Unit>>()

    val _memberCardEvent: LiveData<Event2<Unit>> get() = memberCardEvent
    private val memberCardEvent = MutableLiveData<Event2<Unit>>()

    /**
     * Member card tap: memberCardEvent is always sent first. Then at most one of the two point
     * card events is sent, chosen by the repository's DPointAppAction; any other action sends
     * nothing more.
     */
    private val onMemberCardClick: () -> Unit = {
        memberCardEvent.triggerEvent()
        when (memberCardSettingModel.getDPointAppAction()) {
            DPointAppAction.ShowDPointApp -> pointCardOneEvent.triggerEvent()
            DPointAppAction.ConfirmDPointApp -> pointCardTwoEvent.triggerEvent()
            else -> Unit
        }
    }

    val selectedItems: LiveData<Event2<List<CheckableItem<*>>>> get() = _selectedItems
    private val _selectedItems = MutableLiveData<Event2<List<CheckableItem<*>>>>()

    /**
     * Carries MAX_CHECKED_COUNT whenever toggleCheck refuses a new check.
     */
    private val limitErrorEvent = MutableLiveData<Event2<Int>>()
    val _limitErrorEvent: LiveData<Event2<Int>> get() = limitErrorEvent

    /**
     * tutorialEventAlias maps each tutorial event to the count of my box items at that moment; a
     * missing list counts as 0.
     */
    internal val tutorialEvent = MutableLiveData<Event2<Unit>>()
    val _tutorialEvent: LiveData<Event2<Unit>> get() = tutorialEvent

    /**
     * After an item is removed: the number of items left in my box.
     */
    val tutorialEventAlias: LiveData<Event2<Int>> =
        Transformations.map(tutorialEvent) { Event2(myBoxItems.value?.size ?: 0) }

    /**
     * Marks the my box tutorial finished, so the tutorial notice is not shown again.
     */
    fun finishTutorial() {
        // The three steps start in order, but updateNoticeState launches its own coroutine, so the
        // reload request can be sent before the notice state changes.
        launch {
            // A failed markAllRead is dropped, so the notice update and the reload request still
            // happen.
            runCatching { myBoxModel.markAllRead() }
            updateNoticeState()
            _reloadRequestEvent.triggerEvent()
        }
    }

    /**
     * The reload hint was shown: the tutorial is finished and the list is loaded again.
     */
    fun deleteTutorial() {
        // finishTutorial only launches a coroutine, so loadTopItems starts without waiting for the
        // tutorial to be marked.
        finishTutorial()
        loadTopItems()
    }

    val reloadEvent: MutableLiveData<Event2<Unit>> get() = _reloadEvent
    private val _reloadEvent = MutableLiveData<Event2<Unit>>()

    val dialogEvent: LiveData<Event2<Unit>> get() = _dialogEvent
    private val _dialogEvent = MutableLiveData<Event2<Unit>>()

    /**
     * A coupon to confirm before its barcode is shown.
     */
    private val couponDialogEvent = MutableLiveData<Event2<MyBoxCouponItem>>()
    val dialogEventAlias: LiveData<Event2<MyBoxCouponItem>> get() = couponDialogEvent

    /**
     * A confirmed coupon, not used yet, whose barcode is shown.
     */
    private val selectedCouponEvent = MutableLiveData<Event2<MyBoxCouponItem>>()
    val selectedItemsAlias: LiveData<Event2<MyBoxCouponItem>> get() = selectedCouponEvent

    /**
     * Asks the user to confirm the use of [item] before its barcode is shown.
     */
    fun confirmCouponUse(item: MyBoxCouponItem) {
        // Only raises the confirmation dialog; checkAlreadyUsedCoupon is the step that shows the
        // barcode.
        couponDialogEvent.value = Event2(item)
    }

    /**
     * Shows [item]'s barcode unless the coupon was already used. A failed check is reported as an
     * error.
     */
    fun checkAlreadyUsedCoupon(item: MyBoxCouponItem) {
        launch {
            // The returned codes are treated as the used ones, so a match sends a reload instead
            // of the barcode. A failure that is not an Exception is dropped without any event.
            runCatching { couponModel.fetchCouponCodes(true) }
                .onSuccess { usedCodes ->
                    if (item.couponBarCode !in usedCodes) {
                        selectedCouponEvent.value = Event2(item)
                    } else {
                        _reloadEvent.triggerEvent()
                    }
                }
                .onFailure { if (it is Exception) errorEvent.value = Event2(it) }
        }
    }

    internal val noticeState = MutableLiveData<MyBoxTopEvent>()

    /**
     * Filters repeats, so two updateNoticeState calls with no change notify observers once.
     */
    val distinctNoticeState: LiveData<MyBoxTopEvent> = Transformations.distinctUntilChanged(noticeState)

    fun updateNoticeState() {
        launch {
            // The first match wins. With hasUnread() false or null, TUTORIAL is chosen even while
            // syncing; DELETION needs hasUnread() true and isSyncing() true.
            noticeState.value = when {
                myBoxModel.hasUnread() != true -> MyBoxTopEvent.TUTORIAL
                myBoxModel.isSyncing() == true -> MyBoxTopEvent.DELETION
                couponModel.isCouponAvailable() -> MyBoxTopEvent.REDUCED_TAX_RATE
                else -> MyBoxTopEvent.NOTHING
            }
        }
    }

    val snackbarEvent: MutableLiveData<Event2<Unit>> get() = _snackbarEvent
    private val _snackbarEvent = MutableLiveData<Event2<Unit>>()

    /**
     * The hint shown for each snackbar request: with no payment app chosen, the payment setting
     * hint; otherwise none.
     */
    val snackbarEventAlias: LiveData<Event2<MyBoxHint>> =
        Transformations.map(_snackbarEvent) { Event2(if (easyPayInfo.value == null) MyBoxHint.AUTO_PAY_SETTING else MyBoxHint.NONE) }

    val uriEvent: LiveData<Event2<Uri>> get() = _uriEvent
    private val _uriEvent = MutableLiveData<Event2<Uri>>()

    /**
     * Used by the available member card row for its link taps.
     */
    private val onUriClick = { uri: Uri -> _uriEvent.value = Event2(uri) }

    val retryEvent: LiveData<Event2<Unit>> get() = _retryEvent
    private val _retryEvent = MutableLiveData<Event2<Unit>>()

    /**
     * Given to the setting-required member card row, and also reached through
     * onMemberCardRetryClick.
     */
    private val onRetryClick: () -> Unit = { _retryEvent.triggerEvent() }

    /** The member card error row was tapped: the member card is read again. */
    fun onMemberCardRetryClick() = onRetryClick()

    /** The member card setting row was tapped. */
    fun onMemberCardSettingClick() = onMemberCardClick()

    /**
     * Error row tap: rebuilds only the member card section. It passes memberCardEnabled as false,
     * so nothing is reported to userPropertyModel.
     */
    private val onLinkClick: () -> Unit = {
        launch { headerSection.value = buildMemberCardSection(false) }
    }

    /**
     * True only while the member card row is the available barcode row. It is written by
     * fetchMemberCardItem.
     */
    internal val isMemberCardEnabled = MutableLiveData<Boolean>()
    val memberCardEnabled: LiveData<Boolean> get() = isMemberCardEnabled

    /**
     * Failures from the top load and from the coupon check. messages turns each one into a string
     * resource.
     */
    internal val errorEvent = MutableLiveData<Event2<Exception>>()
    /**
     * Takes errors and notice changes through a CheckableItemsObserver into one stream of Any.
     * messages keeps only the values that are Event2 and maps every other value to null.
     */
    private val messageSource = MediatorLiveData<Any>().also { data ->
        val observer = CheckableItemsObserver(this, data)
        data.addSource(errorEvent, observer)
        data.addSource(noticeState, observer)
    }

    /**
     * The error of [messageSource] as the message to show: maintenance, system error or network
     * error, chosen the same way as for the member card.
     */
    val messages: LiveData<Event2<Int>?> = Transformations.map(messageSource) { value ->
        (value as? Event2<*>)?.let { event -> Event2(errorMessageOf(event.content)) }
    }

    /**
     * Runs the three list loads concurrently and stores their results, with a failed load becoming
     * empty. It then starts the header and banner rebuilds as separate coroutines.
     */
    fun loadTopItems() {
        launch {
            // Shows progress directly; a later change of loading overwrites this with its inverse.
            isLoading.value = true
            // Event coupons and my box items load on the IO dispatcher, and campaign coupons on
            // the scope's main dispatcher. Each result is caught with runCatching, so one failure
            // neither throws at await nor stops the others.
            val eventCouponsResult = async(Dispatchers.IO) { runCatching { belraRixModel.getEventCoupons(false) } }
            val campaignCouponsResult = async { runCatching { couponModel.fetchCouponDetail(false) } }
            val myBoxItemsResult = async(Dispatchers.IO) { runCatching { myBoxModel.loadItems(false) } }

            val belraRixList = eventCouponsResult.await()
            val campaignCoupons = campaignCouponsResult.await()
            val myBoxItemList = myBoxItemsResult.await()

            // A failed load yields an empty list or a new CampaignCoupons(), so the other lists
            // still show. Each assignment notifies checkableItems and, through it, sections.
            eventCoupons.value = belraRixList.getOrDefault(emptyList())
            campaignCouponInfo.value = campaignCoupons.getOrDefault(CampaignCoupons())
            myBoxItems.value = myBoxItemList.getOrDefault(emptyList())

            // Launched on the view model scope rather than as children of this coroutine, so
            // refreshEvent and isLoading = false do not wait for them.
            this@MyBoxTopViewModel.launch { headerSection.value = buildMemberCardSection(false) }
            this@MyBoxTopViewModel.launch {
                // The banner is built only after the payment state and info are refreshed, since
                // buildCalbeZaSection reads them.
                updateStateSuspend(refreshState = true)
                calbeZaSection.value = buildCalbeZaSection()
            }

            // Only one error is reported: the my box load's if it failed, otherwise the campaign
            // load's. An event coupon failure is never reported.
            val error = myBoxItemList.exceptionOrNull() ?: campaignCoupons.exceptionOrNull()
            // A failure that is not an Exception, such as an Error, is not reported.
            if (error is Exception) {
                errorEvent.value = Event2(error)
            }
            _refreshEvent.triggerEvent()
            isLoading.value = false
        }
    }

    internal suspend fun updateStateSuspend(refreshState: Boolean) {
        // Failures of loadSnapshots or loadFilter are swallowed. If loadSnapshots throws,
        // loadFilter is skipped and easyPayInfo keeps its old value; the payment type and banner
        // info are updated either way.
        runCatching {
            myBoxModel.loadSnapshots(refreshState)
            easyPayInfo.value = myBoxModel.loadFilter()
        }
        // easyPayMethod must be set before fetchCalbeZaInfo, which reads both easyPayInfo and
        // easyPayMethod.
        easyPayMethod.value = easyPayModel.paymentType
        calbeZaInfo.value = fetchCalbeZaInfo()
    }

    /**
     * Fetches banner info only for the pair payNo 4 and PaymentType.AU_PAY. Any other payment, a
     * failed fetch or a DataAcquisitionError gives null.
     */
    suspend fun fetchCalbeZaInfo(): CalbeZaFacade.CalbeZaInfo? {
        return if (easyPayInfo.value?.payNo == 4 && easyPayMethod.value == PaymentType.AU_PAY) {
            calbeZaModel.fetchCalbeZaInfo().getOrNull()?.let { uiStateData ->
                when (uiStateData) {
                    is CalbeZaDataResult.Success -> uiStateData.calbeZaInfo
                    is CalbeZaDataResult.DataAcquisitionError -> null
                }
            }
        } else {
            null
        }
    }

    /**
     * Builds the member card row from the card auth result. Any Exception becomes an error row,
     * including the one thrown for an available card without a barcode.
     */
    private suspend fun fetchMemberCardItem(): MyBoxBindableItem<*> {
        val item: MyBoxBindableItem<*> = try {
            // A null result is treated as an Error with no message, which gives an error row with
            // empty text.
            when (val result = memberCardSettingModel.fetchCardAuthResult(false) ?: CardAuthResult.Error(null, null)) {
                is CardAuthResult.Available -> {
                    val barcode = memberCardSettingModel.brateTecBarcode ?: throw IllegalStateException("An available card has no barcode")
                    MyBoxBrateTecBindableItem(barcode, result, onUriClick)
                }
                is CardAuthResult.SettingRequired -> {
                    MyBoxBrateTecSettingBindableItem(result, onRetryClick)
                }
                is CardAuthResult.Error -> {
                    MyBoxBrateTecErrorBindableItem(TextUiModel(result.message ?: ""), onLinkClick)
                }
            }
        } catch (e: Exception) {
            // Example: a CancelledException gives the maintenance text. A CodedException, or the
            // IllegalStateException above, gives the system error text. Only a WrappedException
            // that is not coded gives the network error text.
            val msg = when {
                e is CancelledException -> R.string.dialog_maintenance_message
                e is CodedException || e !is WrappedException -> R.string.dialog_system_error_message
                else -> R.string.dialog_network_error_message
            }
            MyBoxBrateTecErrorBindableItem(TextUiModel(msg), onLinkClick)
        }
        // Recorded on every call, so a later error row turns the flag back to false.
        isMemberCardEnabled.value = item is MyBoxBrateTecBindableItem
        return item
    }

    /**
     * memberCardEnabled only decides whether the card state is reported to userPropertyModel; the
     * section content does not depend on it.
     */
    internal suspend fun buildMemberCardSection(memberCardEnabled: Boolean): Section {
        // When userDataModel.isLoading is false, nothing is fetched, and an item appears only if
        // isBlocked is true. Otherwise the section holds just what fetchMemberCardItem() adds.
        val memberCardItem: MyBoxBindableItem<*>? = if (!userDataModel.isLoading) {
            if (userDataModel.isBlocked) {
                MyBoxDPointCardBindableItem(onMemberCardClick)
            } else {
                null
            }
        } else {
            fetchMemberCardItem()
        }
        // Records whether the member card can be shown
        if (memberCardEnabled) {
            // ENABLED is sent only for the available card row. A blocked, setting or error row, or
            // no row at all, sends DISABLED.
            userPropertyModel.showCard(
                if (memberCardItem is MyBoxBrateTecBindableItem) DPointAppState.ENABLED else DPointAppState.DISABLED
            )
        }
        return Section().apply {
            // With no row, the section hides instead of showing an empty block.
            setHideWhenEmpty(true)
            if (memberCardItem != null) {
                add(memberCardItem)
            }
        }
    }

    /**
     * Reads the current easyPayInfo, easyPayMethod and calbeZaInfo, so those must be updated before
     * this is called. A missing method becomes PaymentType.NONE.
     */
    internal fun buildCalbeZaSection(): Section {
        val bannerUiModel = BannerUiModel.create(easyPayInfo.value, easyPayMethod.value, calbeZaInfo.value, calbeZaModel.isLoading)
        val easyPayItem = MyBoxPaymentAppButtonBindableItem(bannerUiModel, easyPayInfo.value, easyPayMethod.value
                    ?: PaymentType.NONE, onCalbeZaConnect, onEasyPaySelect, calbeZaToggle.listener)

        // The banner section always holds exactly this one item.
        return Section().apply {
            add(easyPayItem)
        }
    }

    /**
     * Returns without emitting until myBoxItems, headerSection and calbeZaSection all have values.
     * Missing coupon info, event coupons and point info are tolerated.
     */
    private fun rebuildSections(data: MediatorLiveData<List<Section>>) {
        val myBoxItemList = myBoxItems.value ?: return
        val header = headerSection.value ?: return
        val calbeZa = calbeZaSection.value ?: return
        val campaignCoupons = campaignCouponInfo.value ?: CampaignCoupons()
        val belraRixList = eventCoupons.value ?: emptyList()

        // Event coupon rows come first, then campaign coupon rows, then a more row when hasMore is
        // true. A section with none of these hides.
        val campaignSection = Section().apply {
            setHeader(SectionBindableItem(TextUiModel(R.string.my_box_campaign_coupon_section_title)))
            // Check state is looked up by isSameItem among the current checkable items; a row with
            // no match shows unchecked.
            val belraRixCheckedItems = checkableItems.value.orEmpty().filterIsInstance<CheckableItem.CheckableBelraRix>()
            val belraRixBindables = belraRixList.map { belraRix ->
                val isChecked = belraRixCheckedItems.firstOrNull { it.isSameItem(belraRix) }?.isChecked ?: false
                val uiModel = MyBoxBelraRixUiModel(belraRix.coupon, isChecked)
                val action = ViewModelCopyLambda(this@MyBoxTopViewModel)
                MyBoxBelraRixBindableItem(belraRix, uiModel, this@MyBoxTopViewModel, action)
            }
            val campaignCheckedItems = checkableItems.value.orEmpty().filterIsInstance<CheckableItem.CheckableCampaignCoupon>()
            // Only validCoupons become rows; any other coupons in CampaignCoupons are left out.
            val campaignCouponBindables = campaignCoupons.validCoupons.map { campaignCoupon ->
                val isChecked = campaignCheckedItems.firstOrNull { it.isSameItem(campaignCoupon) }?.isChecked ?: false
                val uiModel = MyBoxCampaignCouponUiModel(campaignCoupon, isChecked)
                val action = ViewModelActionLambda(this@MyBoxTopViewModel)
                MyBoxCampaignCouponBindableItem(campaignCoupon, uiModel, this@MyBoxTopViewModel, action)
            }
            addAll(belraRixBindables + campaignCouponBindables)

            if (campaignCoupons.hasMore) {
                val action = CouponActionLambda(this@MyBoxTopViewModel, campaignCoupons)
                add(MyBoxMoreCampaignCouponBindableItem(action))
            }
            setHideWhenEmpty(true)
        }

        // Read once per rebuild. With no point info, every point special coupon counts as
        // unavailable.
        val currentPointInfo = pointInfo.value
        val items = mutableListOf<BindableItem<*>>()
        // With no address, NONE is used, which gives the disabled point icon and the plain text
        // style.
        val pointCardType = userDataModel.address?.type ?: PointCardType.NONE
        val onMyBoxItemClick = MyBoxItemSelectedLambda(this@MyBoxTopViewModel)
        val onClearErrorClick = ClearErrorAction(this@MyBoxTopViewModel)
        val checkedItems = checkableItems.value.orEmpty().filterIsInstance<CheckableItem.CheckableMyBoxItem>()
        // Rows follow the order of myBoxItemList. Coupon types other than the four handled are
        // skipped, and so are app and flyer items whose coupon is null.
        myBoxItemList.forEach { myBoxItem ->
            val isChecked = checkedItems.firstOrNull { it.isSameItem(myBoxItem) }?.isChecked ?: false
            when (myBoxItem.couponType) {
                MyBoxItem.CouponType.APP_COUPON -> {
                    val uiModel = myBoxItem.appCoupon?.let { appCoupon ->
                        MyBoxItemUiModel(appCoupon, isChecked)
                    }
                    if (uiModel != null) {
                        items.add(MyBoxItemBindableItem(uiModel, this@MyBoxTopViewModel, myBoxItem, onMyBoxItemClick))
                    }
                }
                MyBoxItem.CouponType.FLYER_COUPON -> {
                    val uiModel = myBoxItem.flyerCoupon?.let { flyerCoupon ->
                        MyBoxItemUiModel(flyerCoupon, isChecked)
                    }
                    if (uiModel != null) {
                        items.add(MyBoxItemBindableItem(uiModel, this@MyBoxTopViewModel, myBoxItem, onMyBoxItemClick))
                    }
                }
                // A trial row needs both trialCoupon and couponState. If either one is missing,
                // the whole rebuild throws and nothing is emitted.
                MyBoxItem.CouponType.TRIAL_COUPON -> {
                    val pattern = "yyyy/M/d(E) H:mm"
                    val isDisabled = myBoxItem.isInPlannedStop

                    val trialCoupon = requireNotNull(myBoxItem.trialCoupon) { "Trial coupon must be not null when its coupon type is TRIAL_COUPON" }
                    val appState = myBoxItem.couponState ?: throw IllegalStateException()
                    // A usable gift gives a Ticket with the start date; otherwise a flyer gives a
                    // Reservation with the end date; otherwise a Display with the coupon's date.
                    // When both flags are set, Ticket wins.
                    val dateStatus = when {
                        appState.isGiftUsable -> CouponDateStatus.Ticket(appState.useStartDate)
                        appState.isFlyer -> CouponDateStatus.Reservation(appState.useEndDate)
                        else -> CouponDateStatus.Display(trialCoupon.date)
                    }
                    val isUsed = appState.isGiftUsable
                    val expirationDateUiModel = ExpirationDateUiModel(dateStatus, pattern)
                    // The row is enabled unless the item is in a planned stop, and a usable gift
                    // is drawn in the gray color.
                    val uiModel = MyBoxItemUiModel(trialCoupon.thumbnailImage ?: "",
                        trialCoupon.title ?: "",
                        expirationDateUiModel,
                        8,
                        8,
                        HideableTextUiModel(""),
                        isChecked,
                        !isDisabled,
                        if (isUsed) R.color.grayScale300 else R.color.lawsonRed)
                    val tagUiModel = TrialCouponTagUiModel(trialCoupon, null)
                    items.add(MyBoxTrialCouponItem(uiModel, tagUiModel, this@MyBoxTopViewModel, myBoxItem, onMyBoxItemClick, onClearErrorClick))
                }
                MyBoxItem.CouponType.SPECIAL_COUPON -> {
                    val specialCoupon = requireNotNull(myBoxItem.specialCoupon) { "Special coupon must be not null when its coupon type is SPECIAL_COUPON" }
                    val isPointVerified = specialCoupon.isVerifyRequired
                    val couponStateList = myBoxItem.couponStateList
                    val pattern = "yyyy/M/d(E) H:mm"
                    val isDisabled = myBoxItem.isInPlannedStop
                    // Point special coupons get a point icon, a label and a check box whose
                    // enabling depends on the member's points; other special coupons get a plain
                    // row.
                    if (isPointVerified) {
                        // Checked special coupons that are not used yet, together with this one
                        val verifiedCheckedItems = checkedItems
                            .filter { it.isChecked && !(it.item.couponState?.isGiftUsable == true) }
                            .mapNotNull { it.item.specialCoupon }
                        // The checked unused special coupons, plus this one, are passed to
                        // hasSpecial; missing point info counts as not available.
                        val isPointAvailable =
                            currentPointInfo?.hasSpecial(verifiedCheckedItems + listOf(specialCoupon)) ?: false
                        val appState = myBoxItem.couponState
                        val dateStatus = CouponDateStatus.of(specialCoupon, appState)
                        val isUsed = appState?.isGiftUsable == true
                        // A Ticket status shows date and time; any other status shows only the
                        // date.
                        val expirationDateUiModel = ExpirationDateUiModel(dateStatus, if (dateStatus is CouponDateStatus.Ticket) pattern else "yyyy/M/d(E)")
                        val uiModel = MyBoxItemUiModel(
                            specialCoupon.thumbnailImage ?: "",
                            specialCoupon.title ?: "",
                            expirationDateUiModel,
                            8,
                            8,
                            HideableTextUiModel(""),
                            isChecked,
                            !isDisabled && (isChecked || isUsed || isPointAvailable),
                            if (isUsed) R.color.grayScale300 else R.color.lawsonRed,
                            when {
                                // The card type icon is shown only when this coupon is
                                // point-available or already checked. Otherwise, or with any other
                                // card type, the disabled icon is used.
                                isPointAvailable || isChecked -> when (pointCardType) {
                                    PointCardType.PONTA -> R.drawable.ic_common_point_p
                                    PointCardType.D_POINT -> R.drawable.ic_common_point_d
                                    else -> R.drawable.ic_common_point_disabled
                                }
                                else -> R.drawable.ic_common_point_disabled
                            },
                            "${specialCoupon.couponType}Pで発券",
                            if (isPointAvailable || isChecked) {
                                // The same condition picks the title style for the two named card
                                // types and the subtext style for any other case.
                                when (pointCardType) {
                                    PointCardType.PONTA, PointCardType.D_POINT -> R.style.ListTitle3
                                    else -> R.style.ListBodySubTextLeft
                                }
                            } else {
                                R.style.ListBodySubTextLeft
                            },
                            (!isUsed).toVisibility()
                        )
                        val pointSpecialUiModel = SpecialCouponTagUiModel(specialCoupon, couponStateList)
                        // Remembered by identity, so onCheckClick can map this exact ui model
                        // instance back to its item.
                        pointSpecialItems[uiModel] = myBoxItem
                        items.add(
                            MyBoxPointSpecialCouponItemBindableItem(
                                uiModel,
                                pointSpecialUiModel,
                                this@MyBoxTopViewModel,
                                myBoxItem,
                                onMyBoxItemClick,
                                onClearErrorClick
                            )
                        )
                    } else {
                        val appState = myBoxItem.couponState
                        val dateStatus = CouponDateStatus.of(specialCoupon, appState)
                        val expirationDateUiModel = ExpirationDateUiModel(dateStatus, if (dateStatus is CouponDateStatus.Ticket) pattern else "yyyy/M/d(E)")
                        val uiModel = MyBoxItemUiModel(specialCoupon.thumbnailImage ?: "",
                            specialCoupon.title ?: "",
                            expirationDateUiModel,
                            8,
                            8,
                            HideableTextUiModel(""),
                            isChecked,
                            !isDisabled,
                            if (appState?.isGiftUsable == true) R.color.grayScale300 else R.color.lawsonRed)
                        val specialUiModel = SpecialCouponTagUiModel(specialCoupon, couponStateList)
                        items.add(MyBoxSpecialCouponItem(uiModel, specialUiModel, this@MyBoxTopViewModel, myBoxItem, onMyBoxItemClick, onClearErrorClick))
                    }
                }
                else -> Unit
            }
        }

        // isEmpty and the row count go to the header. The section shows the placeholder row when
        // no items were added.
        val isEmpty = items.isEmpty()
        val onModeChange = onSelectModeChanged

        val myBoxSection = Section().apply {
            setHeader(ClippedCouponHeaderBindableItem(isEmpty, items.size, onModeChange, pointCardType))
            setPlaceholder(NoMyBoxItem(onModeChange))
            addAll(items)
        }

        // Screen order: member card, payment banner, campaign coupons, then my box.
        data.value = listOf(header, calbeZa, campaignSection, myBoxSection)
        // Marks the list as ready; through its source, isLoading becomes false.
        loading.value = true
    }

    /**
     * Returns the item's check state after the call, or false when the item is not among the
     * checkable items. Example with the limit of 6: with five checked, a sixth check is allowed;
     * with six checked, a new check is refused and 6 is sent through limitErrorEvent.
     */
    fun toggleCheck(item: Parcelable): Boolean {
        val items = checkableItems.value ?: emptyList()
        val checkableItem = items.firstOrNull { it.isSameItem(item) } ?: return false
        // A checked item can always be unchecked; a new check is allowed only below the limit
        val canToggle = checkableItem.isChecked || items.count { it.isChecked } < MAX_CHECKED_COUNT
        if (canToggle) {
            checkableItem.isChecked = !checkableItem.isChecked
            // The item was changed in place, so setting the same list again is what notifies
            // hasSelection and sections.
            checkableItems.value = items
        } else {
            limitErrorEvent.value = Event2(MAX_CHECKED_COUNT)
        }
        return checkableItem.isChecked
    }

    /**
     * Point special coupon rows of the last rebuild, keyed by their ui model, so a check tap that
     * only carries the ui model can find its item.
     */
    private val pointSpecialItems = java.util.IdentityHashMap<MyBoxItemUiModel, MyBoxItem>()

    /**
     * Check tap on a point special coupon row. A disabled check box ignores the tap.
     */
    fun onCheckClick(uiModel: MyBoxItemUiModel) {
        if (!uiModel.checkBoxEnabled) return
        val myBoxItem = pointSpecialItems[uiModel] ?: return
        toggleCheck(myBoxItem)
    }

    /**
     * Check tap on a my box row; [isChecked] is the state the check box shows after the tap. When
     * the view model's state ends up different (for example over the limit), the list is emitted
     * again so the row is redrawn from the view model's state.
     */
    fun onItemChecked(myBoxItem: MyBoxItem, isChecked: Boolean) {
        if (toggleCheck(myBoxItem) != isChecked) {
            checkableItems.value = checkableItems.value
        }
    }

    /**
     * The current checkable items, for the footer button of the screen's binding.
     */
    val checkableItemList: List<CheckableItem<*>>? get() = checkableItems.value

    /**
     * Sent when the checked items include one that cannot be shown as a barcode (an ended special
     * coupon or a trial coupon that is not enabled).
     */
    @JvmField
    val invalidSelectionEvent = MutableLiveData<Event<Unit>>()

    fun confirmCheckedItems() {
        val items = checkedItemsOf(checkableItems.value)
        // No event is sent when nothing is checked, so the screen is never asked to show an empty
        // selection.
        if (items.isEmpty()) {
            return
        }
        _selectedItems.value = Event2(items)
    }

    /*
     * The screen's streams under the names the fragment observes.
     */
    val limitErrorEventAlias: LiveData<Event2<Int>> get() = limitErrorEvent
    val reloadEventAlias: LiveData<Event2<Unit>> get() = _reloadEvent
    val uriEventAlias: LiveData<Event2<Uri>> get() = _uriEvent
    val isMemberCardEnabledAlias: LiveData<Boolean> get() = isMemberCardEnabled
    val retryEventAlias: LiveData<Event2<Unit>> get() = _retryEvent
    val easyPaySelectionAlias: LiveData<Event2<NortaRioInfoItem>> get() = _easyPaySelection
    val loginPromptEventAlias: LiveData<Event2<Boolean>> get() = _loginPromptEvent
    val calbeZaRegisterEventAlias: LiveData<Event2<Unit>> get() = _calbeZaRegisterEvent
    val calbeZaToggleAlias: LiveData<Event2<Unit>> get() = calbeZaToggle
    /**
     * Asks the screen to load everything again (after the tutorial closes). Kept apart from
     * refreshEvent, which loadTopItems itself sends when it is done.
     */
    val refreshEventAlias: LiveData<Event2<Unit>> get() = _reloadRequestEvent
    private val _reloadRequestEvent = MutableLiveData<Event2<Unit>>()

    /**
     * au PAY could not be reached from the banner (no au PAY info yet): true after a connect tap,
     * false when no payment app is chosen.
     */
    val toggleGuard: LiveData<Event2<Boolean>> get() = _calbeZaAuthEvent

    /**
     * ONE_STEP member card tap: opens the d POINT app through its store link.
     */
    val dPointStoreEvent: LiveData<Event2<DPointStoreLink>> =
        Transformations.map(pointCardOneEvent) { Event2(DPointStoreLink.DPOINT_APP) }

    /**
     * TWO_STEPS member card tap: registers the member's d POINT card, by its number.
     */
    val pointCardTwoEventAlias: LiveData<Event2<DPointCardNumber>> =
        Transformations.map(pointCardTwoEvent) { Event2(DPointCardNumber(userDataModel.address?.pointCardId.orEmpty())) }

    /**
     * The notice state together with the notice it shows.
     */
    val myBoxNoticeState: LiveData<MyBoxNoticeState> =
        Transformations.map(distinctNoticeState) { MyBoxNoticeState(it, MyBoxNotice.of(it, userDataModel.address?.pointCardId)) }

    /**
     * Reloads every section: the items, the member card and the au PAY banner.
     */
    fun reloadAll() {
        // Each of the three calls launches its own work and none is awaited, so they finish in any
        // order. loadTopItems also rebuilds the header and the banner, so both get built again.
        loadTopItems()
        loadRefreshState(true)
        updateState(true)
    }

    /**
     * Rebuilds the member card section; [isRefresh] is passed on to the member card lookup.
     */
    fun loadRefreshState(isRefresh: Boolean) {
        launch(block = LoadRefreshStateLambda(this, isRefresh))
    }

    /**
     * Refreshes the payment state and the au PAY info, then rebuilds the au PAY banner.
     */
    fun updateState(refreshState: Boolean) {
        // The banner is rebuilt only after the state update, since it reads the updated values.
        launch {
            updateStateSuspend(refreshState)
            calbeZaSection.value = buildCalbeZaSection()
        }
    }

    /**
     * Main dispatcher plus the supervisor job: launches run on the main thread and stop when
     * onCleared cancels the job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started through this scope, including unfinished loads and
        // banner fetches.
        job.cancel()
    }

    companion object {
        /**
         * The au PAY section of [viewModel], built from its current au PAY info.
         */
        internal fun buildCalbeZaSection(viewModel: MyBoxTopViewModel): Section = viewModel.buildCalbeZaSection()
    }
}

/**
 * Maintenance for a cancelled request, system error for a coded or unwrapped error, network error
 * otherwise.
 */
private fun errorMessageOf(error: Any?): Int = when {
    // CancelledException is tested first. A CodedException, or any value that is not a
    // WrappedException (null included), gives the system error, so only a WrappedException that is
    // not coded gives the network error.
    error is CancelledException -> R.string.dialog_maintenance_message
    error is CodedException || error !is WrappedException -> R.string.dialog_system_error_message
    else -> R.string.dialog_network_error_message
}

/**
 * The checked items of [items], in list order; a null list gives an empty list.
 */
private fun checkedItemsOf(items: List<CheckableItem<*>>?): List<CheckableItem<*>> = items.orEmpty().filter { it.isChecked }

/**
 * Upper bound on checked items. toggleCheck enforces it and sends it with limitErrorEvent when a
 * new check is refused.
 */
private const val MAX_CHECKED_COUNT = 6
