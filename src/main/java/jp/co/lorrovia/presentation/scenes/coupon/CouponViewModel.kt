/*
 * Holds the state of a coupon screen with special, app and trial coupon lists and turns repository
 * data into Groupie rows. loadCoupons and refreshCoupons run their work on the IO dispatcher,
 * toggle loading indicators and turn exceptions into errorEvent values. Repository LiveData and
 * the internal MutableLiveData fields feed MediatorLiveData lists that rebuild their rows whenever
 * an input changes. Row callbacks report taps through FilteredLiveData listeners and Event
 * LiveData the view observes, and remember the last tapped coupon. A selected tag becomes a search
 * keyword that filters the app coupon rows, while updateTags keeps the tag chips and selection in
 * step with the fetched tags.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import app.auth.LidRepository
import app.auth.MemberCardView
import app.config2.PointCard
import app.consent.ConsentRepository
import app.coupon.source.NonPointCouponDataSource
import app.coupon.source.SpecialCouponDataSource
import app.coupon.state.TrialCouponList
import app.coupon2.CouponCatalog
import app.coupon3.CouponRepository
import javax.inject.Inject
import app.mybox.repository.MyBoxRepository
import app.captcha.base.LidAccount
import com.xwray.groupie.Group
import com.xwray.groupie.databinding.BindableItem
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.presentation.scenes.coupon.list.AppCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.NoCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponPointAreaBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponPointAreaUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponUiModel
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import state.holder.StateSource

/**
 * All coroutines started here use the Main dispatcher under one Job that onCleared cancels. The
 * user-data model supplies the account LiveData, card type and the verified and enabled flags. The
 * coupon repository supplies coupon states and tags, and the My Box repository supplies the
 * clipped items that mark rows as clipped.
 */
@HiltViewModel
class CouponViewModel @Inject constructor(
    internal val userDataModel: MemberCardView,
    internal val pointInfoModel: StateSource,
    private val loginModel: LidRepository,
    internal val couponModel: CouponRepository,
    internal val appCouponDetailModel: NonPointCouponDataSource,
    private val myBoxModel: MyBoxRepository,
    internal val couponRemindModel: ConsentRepository,
    internal val specialCouponDetailModel: SpecialCouponDataSource,
    internal val memberCardSettingModel: MembershipCardRepository,
) : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine started with launch in this class, so cancelling it in onCleared
     * stops them all together.
     */
    private val job: Job = Job()
    /**
     * Main dispatcher, so the LiveData.value assignments inside launch bodies run on the main
     * thread; only the wrapped calls move to IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Triggered in the finally block of refreshCoupons, so it fires after every refresh,
     * successful or not.
     */
    private val _progressEvent = MutableLiveData<Event<Unit>?>()
    val progressEvent: MutableLiveData<Event<Unit>?> = _progressEvent
    private val _progressVisibility = MutableLiveData<Int>()
    internal val _isLoading = MutableLiveData<Boolean>(false)
    /** The progress bar of the coupon screen: VISIBLE while coupons are refreshed. */
    val progressVisibility: LiveData<Int> = _progressVisibility
    /** The pull-to-refresh indicator: true while coupons are loaded. */
    val isLoading: LiveData<Boolean> = _isLoading
    private val _emptyState = MutableLiveData<Boolean>()
    val emptyState: MutableLiveData<Boolean> = _emptyState
    /**
     * Written in the catch blocks of loadCoupons and refreshCoupons, one Event per caught
     * exception.
     */
    internal val _errorEvent = MutableLiveData<Event<Exception>?>()
    val errorEvent: LiveData<Event<Exception>?> = _errorEvent
    /**
     * Account state from the user-data model; also added directly as a source of
     * specialCouponItems and trialCouponItems.
     */
    private val _userData: LiveData<LidAccount> = userDataModel.statusFlow
    internal val myBoxItems: LiveData<List<MyBoxItem>> = myBoxModel.items
    /**
     * onTabClicked acts only while this holds NOTHING. Nothing in this class sets it, and while it
     * is still null taps are dropped too, because null differs from NOTHING.
     */
    private val _showNotice = MutableLiveData<CouponTaxRateState>()
    val showNotice: LiveData<CouponTaxRateState> = Transformations.distinctUntilChanged(_showNotice)
    private val _appCouponTabEvent = MutableLiveData<Event<Unit>?>()
    val appCouponTabEvent: MutableLiveData<Event<Unit>?> = _appCouponTabEvent
    private val _trialCouponTabEvent = MutableLiveData<Event<Unit>?>()
    val trialCouponTabEvent: MutableLiveData<Event<Unit>?> = _trialCouponTabEvent
    /**
     * The cast is unchecked for the generic type, so a wrong element type would only fail later,
     * where a value is read as CouponCatalog.
     */
    @Suppress("UNCHECKED_CAST")
    private val _points: LiveData<CouponCatalog> = pointInfoModel.getStateLiveData() as LiveData<CouponCatalog>
    /**
     * Null is read as an empty CouponEvent by specialCouponItems, so no special rows are shown
     * before a value arrives.
     */
    internal val _specialCoupons = MutableLiveData<CouponEvent?>()
    /**
     * Coupon states are matched to special coupons where a state's name equals the coupon's note.
     */
    private val couponStates: LiveData<List<CouponStateItem>> = couponModel.observeCouponStates()

    /**
     * Any exception from the coupon load (loadCoupons in LoadCouponsCoroutine.kt) becomes an error
     * event. The finally block always clears the loading flag and fires loadingFinishedEvent, on
     * failure as well as on success.
     */
    fun loadCoupons() {
        launch {
            try {
                // Set before switching to IO, so the indicator shows for the whole load.
                _isLoading.value = true
                // withContext suspends this Main coroutine until the IO work returns, so finally
                // runs only after the load has finished or thrown.
                withContext(Dispatchers.IO) {
                    // Here this is the IO coroutine scope; the view model is handed over so the
                    // load can reach its fields.
                    this.loadCoupons(this@CouponViewModel)
                }
            } catch (e: Exception) {
                _errorEvent.value = Event(e)
            } finally {
                _isLoading.value = false
                // refreshCoupons triggers the same event, so observers cannot tell which of the
                // two finished.
                _loadingFinishedEvent.triggerEvent()
            }
        }
    }

    // Rebuilt whenever the points, user data, special coupons, My Box items or coupon states change
    val specialCouponItems: MediatorLiveData<List<Group>> = MediatorLiveData<List<Group>>().apply {
        // One observer serves all five sources and ignores the value it receives, rereading the
        // current value of each input, so any single change rebuilds the whole list. It uses the
        // click lambdas and filters declared further down; that works because a MediatorLiveData
        // only runs it after an observer becomes active, which is after construction.
        val observer = Observer<Any?> {
            val specialCoupons = _specialCoupons.value ?: CouponEvent(emptyList())
            val myBoxList = myBoxItems.value ?: emptyList()
            val stateItems = couponStates.value ?: emptyList()

            val items = arrayListOf<Group>()
            items.addAll(
                specialCoupons.map { item ->
                    val isMyBoxTarget =
                        myBoxList.any { myBoxItem -> myBoxItem.couponCode == item.note }

                    // All states for this coupon are kept for the UI model, not just the usable
                    // one.
                    val relatedStates =
                        stateItems.filter { it.name == item.note }
                    // Only the first usable state counts. Example: note "A" with states (A, not
                    // usable) and (A, usable) gives the second state and isStateUsable true.
                    val usableState =
                        relatedStates.firstOrNull { it.isGiftUsable }
                    val isStateUsable =
                        usableState?.isGiftUsable == true

                    // Clipped when My Box holds an item whose couponCode equals the note, or when
                    // a usable state exists, even if the coupon is not in My Box.
                    val isClipped = isMyBoxTarget || isStateUsable

                    // Coupons needing verification get the point variant, which also takes the
                    // current points and card type read at rebuild time.
                    if (item.isVerifyRequired) {
                        PointSpecialCouponBindableItem(
                            PointSpecialCouponUiModel(
                                item,
                                relatedStates,
                                isClipped,
                                _points.value,
                                userDataModel.cardType,
                                isStateUsable
                            ),
                            item,
                            usableState,
                            _specialCouponStateFilter.listener,
                            onSpecialCouponClick,
                            onSpecialCouponSelect,
                            onSpecialCouponIssue
                        )
                    } else {
                        // The plain variant passes isClipped twice: to the UI model and to the row
                        // itself.
                        SpecialCouponBindableItem(
                            SpecialCouponUiModel(item, relatedStates, isClipped, isStateUsable),
                            item,
                            usableState,
                            _specialCouponStateFilter.listener,
                            onSpecialCouponClick,
                            onSpecialCouponSelect,
                            onSpecialCouponIssue,
                            isClipped
                        )
                    }
                }
            )
            // Replaces the list as a whole; rows are never patched in place.
            value = items
        }
        addSource(_points, observer)
        // Added as a source only to trigger a rebuild, so rows pick up the card type in force when
        // a point row is built.
        addSource(userDataModel.statusFlow, observer)
        addSource(_specialCoupons, observer)
        addSource(myBoxItems, observer)
        addSource(couponStates, observer)
    }

    /**
     * Reports the click, then clips the coupon to My Box (keyed by note).
     */
    private val onSpecialCouponClick: (SpecialCouponItem) -> Unit = { item ->
        _specialCouponClickFilter.listener(item)
        launch {
            // Runs on the Main dispatcher of this scope; nothing here waits for or checks the
            // result of adding the coupon.
            specialCouponDetailModel.addCoupon(item)
        }
    }

    /**
     * The coupon is stored before the event is triggered, so a handler of specialCouponSelected
     * can read lastClickedSpecialCoupon as this coupon.
     */
    private val onSpecialCouponSelect: (SpecialCouponItem) -> Unit = {
        _specialCouponSelectFilter.listener(it)
        lastClickedSpecialCoupon = it
        _specialCouponSelected.triggerEvent()
    }

    /**
     * Unlike selection, issuing stores no coupon; observers get only the signal.
     */
    private val onSpecialCouponIssue: (SpecialCouponItem) -> Unit = { item ->
        _specialCouponIssueFilter.listener(item)
        _specialCouponIssued.triggerEvent()
    }
    /**
     * Unfiltered app coupons; the keyword filter is applied each time the rows are built.
     */
    internal val _appCoupons = MutableLiveData<CouponListState>()
    /**
     * Set by tag selection; null or empty means no filtering.
     */
    private val _searchKeyword = MutableLiveData<String?>()
    val appCouponItems: MediatorLiveData<List<Group>> =
        MediatorLiveData<List<Group>>().apply {
            // A new coupon list is combined with the current My Box items, or with none if they
            // have not arrived yet.
            addSource(_appCoupons) { appCoupons ->
                value = createAppCouponItems(appCoupons, myBoxItems.value ?: emptyList())
            }
            // Before any coupons exist, a My Box change emits nothing.
            addSource(myBoxItems) { myBoxList ->
                _appCoupons.value?.let { value = createAppCouponItems(it, myBoxList) }
            }
            // The new keyword itself is not used here; createAppCouponItems reads
            // _searchKeyword.value directly.
            addSource(_searchKeyword) {
                _appCoupons.value?.let {
                    value = createAppCouponItems(it, myBoxItems.value ?: emptyList())
                }
            }
        }

    /**
     * Reports through the detail-click filter, then asks the data source to add the coupon to My
     * Box in a coroutine whose result is not checked.
     */
    private val onAppCouponClick: (NonPointMemberCouponItem) -> Unit = { item ->
        _appCouponDetailClickFilter.listener(item)
        launch {
            appCouponDetailModel.addToMyBox(item)
        }
    }

    /**
     * Stores the tapped coupon before triggering the detail event, so the handler reads this
     * coupon.
     */
    private val onAppCouponDetailClick: (NonPointMemberCouponItem) -> Unit = {
        _appCouponSelectFilter.listener(it)
        lastClickedAppCoupon = it
        _appCouponDetailEvent.triggerEvent()
    }

    /**
     * Only its changes matter to the trial list: each change triggers a full rebuild, but
     * createTrialCouponItems never reads the value.
     */
    internal val _isPlannedStop = MutableLiveData(false)
    val points: LiveData<CouponCatalog> = Transformations.distinctUntilChanged(_points)
    val userData: LiveData<LidAccount> = Transformations.distinctUntilChanged(_userData)
    /**
     * Always holds a single point-area row once either source has emitted.
     */
    val pointCardItems: MediatorLiveData<List<Group>> =
        MediatorLiveData<List<Group>>().apply {
            // Only the input that changed is passed; the other arguments fall back to current
            // values.
            addSource(points) { value = createPointAreaItems(points = it) }
            addSource(userData) { value = createPointAreaItems(userData = it) }
        }
    internal val _trialCoupons = MutableLiveData<TrialCouponList>()
    val trialCouponItems: MediatorLiveData<List<Group>> =
        MediatorLiveData<List<Group>>().apply {
            // Uses the raw _points, not the points LiveData, unlike pointCardItems.
            addSource(_points) { value = createTrialCouponItems(points = it) }
            addSource(_trialCoupons) { trialCoupons ->
                value = createTrialCouponItems(trialCoupons = trialCoupons)
            }
            // Account and planned-stop changes pass nothing, so every argument is reread,
            // including the card type.
            addSource(userDataModel.statusFlow) { value = createTrialCouponItems() }
            addSource(_isPlannedStop) { value = createTrialCouponItems() }
        }

    /**
     * The trial tab rows: the point area first, then the trial coupons. Rebuilt when either part
     * changes.
     */
    val trialCoupons: MediatorLiveData<List<BindableItem<*>>> =
        MediatorLiveData<List<BindableItem<*>>>().apply {
            // Point area first, then trial rows. Example: one point row and three trial rows give
            // four rows with the point area at index 0. Only BindableItem entries are kept, as the
            // list type requires.
            val observer = Observer<List<Group>> {
                value = ((pointCardItems.value ?: emptyList()) + (trialCouponItems.value ?: emptyList()))
                    .filterIsInstance<BindableItem<*>>()
            }
            addSource(pointCardItems, observer)
            addSource(trialCouponItems, observer)
        }

    /**
     * The single no-trial-coupon row while there are no trial coupons, otherwise empty.
     */
    val noTrialCouponItems: LiveData<List<BindableItem<*>>> =
        Transformations.map(trialCouponItems) { items ->
            if (items.isEmpty()) listOf<BindableItem<*>>(NoCouponBindableItem(R.string.coupon_no_trial_coupon))
            else emptyList()
        }

    private val _pointCardTap = MutableLiveData<Event<Pair<PointCard, String?>>?>()
    private val _openPointCardEvent = MutableLiveData<Event<Unit>?>()
    val openPointCardEvent: MutableLiveData<Event<Unit>?> = _openPointCardEvent
    private val _appCouponDetailEvent = MutableLiveData<Event<Unit>?>()
    val appCouponDetailEvent: MutableLiveData<Event<Unit>?> = _appCouponDetailEvent
    private val _clipEvent = MutableLiveData<Event<Unit>?>()
    val clipEvent: MutableLiveData<Event<Unit>?> = _clipEvent

    /**
     * Its listener is handed to every special coupon row, with the coupon and its usable state, if
     * any.
     */
    private val _specialCouponStateFilter = FilteredLiveData<Pair<SpecialCouponItem, CouponStateItem?>>()
    val specialCouponStateFilter: FilteredLiveData<Pair<SpecialCouponItem, CouponStateItem?>> =
        _specialCouponStateFilter
    private val _specialCouponClickFilter = FilteredLiveData<SpecialCouponItem>()
    val specialCouponClickFilter: FilteredLiveData<SpecialCouponItem> = _specialCouponClickFilter
    private val _specialCouponSelectFilter = FilteredLiveData<SpecialCouponItem>()
    val specialCouponSelectFilter: FilteredLiveData<SpecialCouponItem> = _specialCouponSelectFilter
    private val _specialCouponIssueFilter = FilteredLiveData<SpecialCouponItem>()
    val specialCouponIssueFilter: FilteredLiveData<SpecialCouponItem> = _specialCouponIssueFilter
    private val _specialCouponSelected = MutableLiveData<Event<Unit>?>()
    val specialCouponSelected: MutableLiveData<Event<Unit>?> = _specialCouponSelected

    private val _specialCouponIssued = MutableLiveData<Event<Unit>?>()
    val specialCouponIssued: MutableLiveData<Event<Unit>?> = _specialCouponIssued

    private val _appCouponClickFilter = FilteredLiveData<NonPointMemberCouponItem>()
    val appCouponClickFilter: FilteredLiveData<NonPointMemberCouponItem> = _appCouponClickFilter
    private val _appCouponUnclipFilter = FilteredLiveData<NonPointMemberCouponItem>()
    val appCouponUnclipFilter: FilteredLiveData<NonPointMemberCouponItem> = _appCouponUnclipFilter
    private val _appCouponDetailFilter = FilteredLiveData<Unit>()
    val appCouponDetailFilter: FilteredLiveData<Unit> = _appCouponDetailFilter
    private val _appCouponSaveFilter = FilteredLiveData<Unit>()
    val appCouponSaveFilter: FilteredLiveData<Unit> = _appCouponSaveFilter
    private val _appCouponDetailClickFilter = FilteredLiveData<NonPointMemberCouponItem>()
    val appCouponDetailClickFilter: FilteredLiveData<NonPointMemberCouponItem> = _appCouponDetailClickFilter
    private val _appCouponSelectFilter = FilteredLiveData<NonPointMemberCouponItem>()
    val appCouponSelectFilter: FilteredLiveData<NonPointMemberCouponItem> = _appCouponSelectFilter
    private val _trialCouponClickFilter = FilteredLiveData<TrialCouponItem>()
    val trialCouponClickFilter: FilteredLiveData<TrialCouponItem> = _trialCouponClickFilter

    private val _switchPointCardFilter = FilteredLiveData<Unit>()
    val switchPointCardFilter: FilteredLiveData<Unit> = _switchPointCardFilter
    /**
     * Its listener goes to the point-area row as the refresh action.
     */
    private val refreshPointsFilter = FilteredLiveData<Unit>()
    val refreshPointsFilterView: FilteredLiveData<Unit> = refreshPointsFilter
    private val _futureTrialMoreFilter = FilteredLiveData<Unit>()
    val futureTrialMoreFilter: FilteredLiveData<Unit> = _futureTrialMoreFilter
    private val _usedHistoryFilter = FilteredLiveData<Unit>()
    val usedHistoryFilter: FilteredLiveData<Unit> = _usedHistoryFilter
    /**
     * Written by updateTags: VISIBLE when at least one tag exists, GONE when the tag list is
     * empty, and GONE until the first update.
     */
    val emptyVisibility = MutableLiveData(View.GONE)
    /**
     * The chip models plus the selected tag name; null until updateTags first posts, which
     * updateTags uses to detect its first run.
     */
    private val _tagsWithSelected =
        MutableLiveData<Pair<List<NonPointMemberCouponTagUiModel>, String?>?>()
    val tagsWithSelected = _tagsWithSelected
    private val _refreshEvent = MutableLiveData<Event<Unit>?>()
    val refreshEvent: MutableLiveData<Event<Unit>?> = _refreshEvent
    private val _tagClickEvent = MutableLiveData<Event<NonPointMemberCouponTagUiModel?>?>()
    val tagClickEvent: MutableLiveData<Event<NonPointMemberCouponTagUiModel?>?> = _tagClickEvent
    internal var lastClickedAppCoupon: NonPointMemberCouponItem? = null
    internal var lastClickedSpecialCoupon: SpecialCouponItem? = null
    /**
     * The tag names from the last successful updateTags; compared on a first post to decide
     * whether the selection survives.
     */
    var previousTagList: List<String>? = null
    /**
     * The current tag, kept across tag updates unless the tag list changes or a refresh clears it.
     */
    var selectedTag: String? = null
    private val _torteBexEvent = MutableLiveData<Event<TorteBex?>?>()
    val torteBexEvent: MutableLiveData<Event<TorteBex?>?> = _torteBexEvent
    private val _resetCouponTagsEvent = MutableLiveData<Event<Unit>?>()
    /**
     * Fired when a refresh clears the tag list; the tag fragment then shows only the "all" chip.
     */
    val resetCouponTagsEvent: MutableLiveData<Event<Unit>?> = _resetCouponTagsEvent
    private val _initCouponTagsEvent = MutableLiveData<Event<Unit>?>()
    /**
     * Fired when the tag list changed and the selection was cleared; the same chip set as reset.
     */
    val initCouponTagsEvent: MutableLiveData<Event<Unit>?> = _initCouponTagsEvent
    /**
     * The tag chips are shown only while at least one tag exists (emptyVisibility is VISIBLE).
     */
    val isCouponTagsVisible: LiveData<Boolean> =
        Transformations.map(emptyVisibility) { it == View.VISIBLE }
    /**
     * Triggered in the finally blocks of both loadCoupons and refreshCoupons.
     */
    private val _loadingFinishedEvent = MutableLiveData<Event<Unit>?>()
    val loadingFinishedEvent: MutableLiveData<Event<Unit>?> = _loadingFinishedEvent

    internal fun createAppCouponItems(
        appCoupons: CouponListState,
        myBoxList: List<MyBoxItem>,
    ): List<Group> {
        // Read here rather than passed in, so all three source callbacks filter by the same
        // current keyword.
        val keyword = _searchKeyword.value
        val filteredState = if (keyword.isNullOrEmpty()) {
            appCoupons
        } else {
            // Keeps only coupons whose tags contain the keyword; coupons with null tags are
            // dropped. Example: keyword "food" keeps a coupon tagged "food" and drops an untagged
            // one.
            CouponListState(appCoupons.items.filter { it.tags?.contains(keyword) == true })
        }
        return filteredState.map { item ->
            val clipped = myBoxList.any { it.couponCode == item.campaignId }
            // Login and membership flags are read at build time; they are not sources of
            // appCouponItems, so a change in them shows only at the next rebuild.
            NonPointMemberCouponBindableItem(
                AppCouponUiModel.create(
                    item,
                    clipped,
                    isLoggedIn = userDataModel.isVerified,
                    isPointCardMember = userDataModel.isEnabled
                ),
                item,
                _appCouponClickFilter.listener,
                _appCouponUnclipFilter.listener,
                onAppCouponClick,
                onAppCouponDetailClick,
                _appCouponDetailFilter.listener,
                _appCouponSaveFilter.listener
            )
        }
    }

    // Loads the coupon tags; the selected tag is cleared when the tag list changes
    suspend fun updateTags(isRefresh: Boolean, coupons: List<NonPointMemberCouponItem>) {
        // Any failure is swallowed and the result discarded, leaving chips, selection and
        // visibility as they were.
        runCatching {
            // Fetched tags are passed with the coupons to extractTags, and only its result is used
            // below.
            var tags = couponModel.fetchTags(isRefresh)
            tags = couponModel.extractTags(tags, coupons)
            // A new view id for every chip on every call, so ids differ between updates even for
            // the same tag name.
            val tagUiModels = tags.map { NonPointMemberCouponTagUiModel(View.generateViewId(), it) }
            // A refresh always clears the selection and shows a fresh chip set with nothing
            // selected.
            if (isRefresh) {
                selectedTag = null
                _resetCouponTagsEvent.postValue(Event(Unit))
                _tagsWithSelected.postValue(Pair(tagUiModels, null))
            } else if (_tagsWithSelected.value == null) {
                // Example: previous ["a","b"] with "a" selected; new ["a","b"] keeps "a", new
                // ["a","c"] clears it.
                if (previousTagList != tags) {
                    selectedTag = null
                }
                _tagsWithSelected.postValue(Pair(tagUiModels, selectedTag))
            } else {
                // Tag names are compared with the chips already shown; when they match, nothing is
                // posted and the selection stays.
                val currentTags = _tagsWithSelected.value?.first?.map { it.tagName }
                if (currentTags != null && tags != currentTags) {
                    selectedTag = null
                    _initCouponTagsEvent.postValue(Event(Unit))
                    _tagsWithSelected.postValue(Pair(tagUiModels, null))
                }
            }
            // Saved after every successful run, refresh or not, for the next comparison.
            previousTagList = tags
            // postValue rather than a value assignment, so this may run off the main thread.
            emptyVisibility.postValue(if (tags.isEmpty()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * The defaults read current values, so callers pass only the input that changed.
     */
    internal fun createTrialCouponItems(
        points: CouponCatalog? = _points.value,
        pointCardType: PointCardType = userDataModel.cardType,
        trialCoupons: TrialCouponList = _trialCoupons.value ?: TrialCouponList(),
    ): List<Group> {
        val items = arrayListOf<Group>()
        items.addAll(
            trialCoupons.map { item ->
                val tagUiModel = TrialCouponTagUiModel(item, null)
                val circlePointType =
                    if (points?.isApplicable(item) == true && !item.isTrialEnded) {
                        when {
                            item.isTrialActive -> LDICirclePoint.PointCouponType.Loppi
                            pointCardType == PointCardType.PONTA -> LDICirclePoint.PointCouponType.Ponta
                            pointCardType == PointCardType.D_POINT -> LDICirclePoint.PointCouponType.DPoint
                            else -> LDICirclePoint.PointCouponType.Unselectable
                        }
                    } else {
                        LDICirclePoint.PointCouponType.Unselectable
                    }
                val textColorRes =
                    if (item.isTrialEnded) R.color.grayScale300 else R.color.grayScale900
                // Null title, label and usePoint become empty strings; the last flag is true while
                // the trial has not ended.
                TrialCouponBindableItem(
                    TrialCouponUiModel(
                        tagUiModel,
                        item.title ?: "",
                        item.trialLabel ?: "",
                        item.usePoint ?: "",
                        circlePointType,
                        textColorRes,
                        !item.isTrialEnded
                    ),
                    item,
                    _trialCouponClickFilter.listener
                )
            }
        )
        return items
    }

    internal fun createPointAreaItems(
        userData: LidAccount? = this.userData.value,
        points: CouponCatalog? = this.points.value,
        pointCardType: PointCardType = userDataModel.cardType,
    ): List<Group> {
        // With no points or no description, "-" is shown.
        val pointText = points?.getDescription() ?: "-"
        // The card-type color applies only when a description exists. Example: a PONTA card with a
        // description gives ponta; without one, grayScale300.
        val colorRes = if (null != points?.getDescription()) when (pointCardType) {
            PointCardType.PONTA -> R.color.ponta
            PointCardType.D_POINT -> R.color.dPoint
            else -> R.color.grayScale300
        } else R.color.grayScale300
        // The row's visibility value is VISIBLE only when isSubscribed is true; null account data
        // gives GONE.
        val visibility = if (userData?.isSubscribed == true) View.VISIBLE else View.GONE
        return mutableListOf<Group>(
            TrialCouponPointAreaBindableItem(
                TrialCouponPointAreaUiModel(pointText, TextColorUiModel(colorRes), visibility),
                _switchPointCardFilter.listener,
                refreshPointsFilter.listener,
                _futureTrialMoreFilter.listener,
                _usedHistoryFilter.listener
            )
        )
    }

    fun onTabClicked(tab: CouponTab) {
        // Tab taps are ignored unless the notice state is NOTHING.
        if (_showNotice.value != CouponTaxRateState.NOTHING) {
            return
        }
        // Tabs other than these two do nothing.
        when (tab) {
            CouponTab.APP_COUPON -> {
                _appCouponTabEvent.triggerEvent()
            }

            CouponTab.TRIAL_COUPON -> {
                _trialCouponTabEvent.triggerEvent()
            }

            else -> {}
        }
    }

    private var isCouponLoading: Boolean = false
    fun refreshCoupons(async: Boolean) {
        // async true skips the call while a refresh is running; async false always starts another
        // refresh.
        if (async && isCouponLoading) return
        launch {
            try {
                isCouponLoading = true
                // The progress bar shows for the whole refresh; finally hides it again.
                _progressVisibility.value = View.VISIBLE

                withContext(Dispatchers.IO) {
                    // Runs the reload on IO with this view model handed over, like loadCoupons.
                    reloadCouponsCoroutine(this@CouponViewModel)
                }
            } catch (e: Exception) {
                _errorEvent.value = Event(e)
            } finally {
                // Fired even when the reload threw, after the error event has been set.
                _progressEvent.triggerEvent()
                _progressVisibility.value = View.GONE
                // Cleared in finally so a failed refresh does not block later async calls.
                isCouponLoading = false
                _loadingFinishedEvent.triggerEvent()
            }
        }
    }

    /**
     * Deselecting does nothing here; the keyword is cleared only by selectAllTags.
     */
    fun updateTagSelection(isSelected: Boolean, uiModel: NonPointMemberCouponTagUiModel) {
        if (isSelected) {
            // The tag-click event fires first; the keyword change then rebuilds appCouponItems,
            // and selectedTag is kept so updateTags can preserve it.
            _tagClickEvent.value = Event(uiModel)
            _searchKeyword.value = uiModel.tagName
            selectedTag = uiModel.tagName
        }
    }

    /**
     * The "all" chip: clears the keyword and the selected tag, so every coupon shows again.
     */
    fun selectAllTags() {
        // A null payload marks the "all" chip for tagClickEvent observers.
        _tagClickEvent.value = Event(null)
        _searchKeyword.value = null
        selectedTag = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started by this class; work inside withContext stops at its next
        // cancellation check.
        job.cancel()
    }

}
