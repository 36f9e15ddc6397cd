/*
 * Backs the screen where a Ponta or d ACCOUNT registration chooses which d POINT card to link.
 * loadCardList fills cardList, and several MediatorLiveData values derive the screen from it: the
 * availability verdict, an auto-selection when only one card qualifies, and the available,
 * unavailable and empty list items. The user's choice lives in selectedCard, and decide registers
 * it, sends a log and, for Ponta, unlinks the LID. All coroutines run on the main dispatcher under
 * one SupervisorJob, which is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.PointRepository
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderCardData.AvailableStatus.Available
import app.captcha.base.LidProviderCardData.AvailableStatus.Unavailable
import app.captcha.base.LidProviderCardData.PointType.DPoint
import app.captcha.base.LinkedAccountType
import jp.co.lorrovia.domain.entity.PointCardType

@HiltViewModel
class LidDPointCardSelectionViewModel @Inject constructor(
    val memberCardSettingModel: MembershipCardRepository,
    val registerModel: PointRepository,
    val uidLogModel: LogMonitorRepository
) : ViewModel(), CoroutineScope {

    /**
     * Tied to the coroutine context, so onCleared cancels every launched coroutine; as a
     * SupervisorJob, one failing child does not cancel the others.
     */
    private val job = SupervisorJob()

    /**
     * Read once at construction; every derived value below uses this snapshot, and while it is
     * null they never emit.
     */
    val cardRegisterType: LinkedAccountType? = registerModel.loadState

    // ---- State ----

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Read-only view of isLoading for observers.
     */
    val loading: LiveData<Boolean> = isLoading

    val unitEvent = MutableLiveData<Event<Unit>>()

    /**
     * Read-only view of unitEvent for observers.
     */
    val unitEventLive: LiveData<Event<Unit>> = unitEvent

    // ---- Events ----

    val loadError = MutableLiveData<Event<Exception>>()

    val updateItemError = MutableLiveData<Event<Exception>>()

    val unlinkError = MutableLiveData<Event<Exception>>()

    val fetchError = MutableLiveData<Event<Exception>>()

    val completeEvent = MutableLiveData<Event<Unit>>()

    val torteBexEvent = MutableLiveData<Event<TorteBex>>()

    /** Asks the screen to load the card list again (see refresh). */
    val reloadEvent = MutableLiveData<Event<Unit>>()

    /** Failures handled as ordinary errors: the loaded card list could not be taken in. */
    val exceptionEvent = MutableLiveData<Event<Exception>>()

    /**
     * Fired when this registration has no point card to choose: only Ponta and d ACCOUNT
     * registrations select a d POINT card, any other account type skips this screen.
     */
    val skipEvent = MutableLiveData<Event<Unit>>()

    // ---- Model ----

    val cardList = MutableLiveData<List<LidProviderCardData>?>(null)

    // 選択中のカード
    val selectedCard = MutableLiveData<LidProviderCardData>()

    // カードの状態を解析して、その結果を得る
    val cardAvailability = MediatorLiveData<CardAvailability>().apply {
        // Recomputed on each cardList change; it keeps its previous value while the list or the
        // registration type is null.
        addSource(cardList) { cards ->
            val type = cardRegisterType
            if (type != null && cards != null) {
                // カードの状態を判断する
                value = CardAvailability.resolve(cards, type)
            }
        }
    }

    // 利用可能なカードが1枚のみの場合、そのカードを選択して通知する
    val singleCardState = MediatorLiveData<Event<Unit>>().apply {
        // The list is resolved again here, independent of cardAvailability, so this fires even if
        // nothing observes that value.
        addSource(cardList) { cards ->
            if (cards == null) return@addSource
            val type = cardRegisterType ?: return@addSource

            // カードの状態を判断する
            val availability: CardAvailability = CardAvailability.resolve(cards, type)

            if (availability == CardAvailability.AvailableOnlyOne) {
                // 該当カードが1枚である＝MutableLiveDataに対し選択を行う
                selectedCard.value = cards.first()
                value = Event(Unit)
            }
        }
    }

    // ---- UI ----

    // カード選択画面: リスト
    val cardItems = MediatorLiveData<List<Group>>().apply {
        // Rebuilt on both list and selection changes so the highlighted row follows selectedCard.
        addSource(cardList) { cards ->
            buildCardItems(this@LidDPointCardSelectionViewModel, cards)?.let { value = it }
        }
        // buildCardItems may set selectedCard itself, which re-enters this source once; the second
        // pass sees a non-null selection and does not set it again.
        addSource(selectedCard) {
            buildCardItems(this@LidDPointCardSelectionViewModel, cardList.value)?.let { value = it }
        }
    }

    // カード選択画面: 利用できるカードがない場合の文言
    val unavailableItems = MediatorLiveData<List<Group>>().apply {
        addSource(cardList) { rows ->
            val cards = rows ?: return@addSource
            val type = cardRegisterType ?: return@addSource
            // Example: two d POINT cards numbered A (available) and B (unavailable) become the
            // text "・A\n・B", one bulleted line per card.
            value = if (CardAvailability.resolve(cards, type) == CardAvailability.Unavailable) {
                val uiModel = LidDPointCardSelectionUnavailableUiModel(
                    omittedNumbers = filterAndSort(cards)
                        .joinToString(separator = "\n・", prefix = "・") { it.number }
                        .let { TextUiModel(it) }
                )
                listOf(
                    UnavailableCardItem(
                        uiModel,
                        linkClicked.listener,
                        closeClicked.listener
                    )
                )
            } else {
                // An empty list, rather than no emission, clears any message shown for an earlier
                // list.
                listOf()
            }
        }
    }

    // カード選択画面: カードが0枚だった場合に流す
    val emptyItems = MediatorLiveData<List<Group>>().apply {
        addSource(cardList) { rows ->
            val cards = rows ?: return@addSource
            val type = cardRegisterType ?: return@addSource
            value = if (CardAvailability.resolve(cards, type) == CardAvailability.Empty) {
                // The link and close listeners are shared with the unavailable item, so both
                // layouts report clicks through onLinkClicked and onCloseClicked.
                listOf(LidDPointCardSelectionEmptyItem(linkClicked.listener, closeClicked.listener))
            } else {
                listOf()
            }
        }
    }

    // リンク・閉じるボタンのクリック
    private val linkClicked: FilteredLiveData<View>

    /**
     * These are assigned in init, after the mediators above are declared. Mediator sources run
     * only once an observer is active, which is after construction, so the listeners exist by
     * then.
     */
    val onLinkClicked: FilteredLiveData<View>

    private val closeClicked: FilteredLiveData<View>

    val onCloseClicked: FilteredLiveData<View>

    // ---- Constructor ----

    init {
        linkClicked = FilteredLiveData()
        onLinkClicked = linkClicked

        closeClicked = FilteredLiveData()
        onCloseClicked = closeClicked
    }

    /**
     * Main dispatcher, so coroutines can set LiveData values directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * 押下決定ボタン処理
     */
    fun decide() {
        // 未選択の場合、処理を終了します
        val card = selectedCard.value ?: return

        // isLoading is cleared on every exit path below, and each failure exits after reporting
        // its own event.
        launch {
            isLoading.value = true
            // 選択したカードを登録します
            val updateFailure = runCatching { registerModel.updateItem(card) }.exceptionOrNull()
            if (updateFailure != null) {
                updateItemError.value = Event(updateFailure as Exception)
                isLoading.value = false
                return@launch
            }

            // 選択したカードの種別をログに送信します
            val uidLog: UidLog? = when (cardRegisterType) {
                LinkedAccountType.Ponta -> UidLog(actionName = "[LawApp]PointCardSelectPonta_P")
                LinkedAccountType.DAccount -> UidLog(actionName = "[LawApp]PointCardSelectDpoint_D")
                else -> null
            }
            // Sent in GlobalScope without awaiting, so cancelling this view model does not stop
            // it, and decide neither waits for it nor sees whether it fails.
            uidLog?.let { GlobalScope.async { uidLogModel.submitUidLog(it, false) }.start() }

            // Ponta以外の場合はここで完了します
            if (cardRegisterType != LinkedAccountType.Ponta) {
                completeEvent.value = Event(Unit)
                isLoading.value = false
                return@launch
            }

            // Pontaの連携を解除します
            val unlinkFailure = runCatching { memberCardSettingModel.unlinkLid() }.exceptionOrNull()
            if (unlinkFailure != null) {
                unlinkError.value = Event(unlinkFailure as Exception)
            } else {
                completeEvent.value = Event(Unit)
            }
            isLoading.value = false
        }
    }

    /**
     * LIDのカードリストロード。A failed load is reported through loadError, a failure while taking
     * in the loaded list through exceptionEvent; unitEvent fires on success and failure alike,
     * before isLoading is cleared. A registration with no card to choose fires skipEvent instead.
     */
    suspend fun loadCardList() {
        // A skipped registration never sets isLoading, so observers see no loading state.
        if (cardRegisterType != LinkedAccountType.Ponta && cardRegisterType != LinkedAccountType.DAccount) {
            skipEvent.value = Event(Unit)
            return
        }
        isLoading.value = true
        // A load failure leaves cardList unchanged, so the derived lists keep showing the previous
        // cards.
        runCatching {
            registerModel.loadAll()
        }.onFailure { e ->
            loadError.value = Event(e as Exception)
        }.onSuccess { loaded ->
            runCatching { cardList.value = loaded }.onFailure { e ->
                exceptionEvent.value = Event(e as Exception)
            }
        }
        // Fires after either outcome, so an observer can end a pull-to-refresh without inspecting
        // the result.
        unitEvent.value = Event(Unit)
        isLoading.value = false
    }

    /**
     * LIDのTokenロード。The token opens the web card registration; failures are captured rather
     * than thrown, so isLoading is always reset below.
     */
    suspend fun loadToken() {
        // Runs in the caller's coroutine; a null token completes silently with no event.
        isLoading.value = true
        runCatching {
            memberCardSettingModel.fetchTorteBex()
        }.onSuccess { token ->
            if (token != null) torteBexEvent.value = Event(token)
        }.onFailure { e ->
            fetchError.value = Event(e as Exception)
        }
        isLoading.value = false
    }

    /**
     * Starts over: the selection is cleared and the screen is asked to load the card list again.
     */
    fun refresh() {
        // The next cardItems rebuild sees the null selection and re-selects the first sorted card,
        // as long as the current list is still Available.
        selectedCard.value = null
        reloadEvent.value = Event(Unit)
    }

    /** The point card type of this registration: Ponta for a Ponta account, d POINT for a d ACCOUNT. */
    val selectedCardType: PointCardType?
        get() = when (cardRegisterType) {
            // Any other type gives null, matching the registrations that loadCardList skips.
            LinkedAccountType.Ponta -> PointCardType.PONTA
            LinkedAccountType.DAccount -> PointCardType.D_POINT
            else -> null
        }

    override fun onCleared() {
        super.onCleared()
        // Stops decide's work on the main dispatcher; the log sent in GlobalScope is not affected.
        job.cancel()
    }

    /**
     * Drops non-d POINT cards, then puts available cards before the rest, and sorts each group by
     * number as text. Example: unavailable "111", available "222" and available "100" come out as
     * "100", "222", "111".
     */
    private fun filterAndSort(cards: List<LidProviderCardData>): List<LidProviderCardData> =
        cards.asSequence()
            .filter { it.type == DPoint }
            .sortedWith(
                compareBy(
                    // 利用可否
                    { if (it.availableStatus == Available) 0 else 1 },
                    // カード番号
                    { it.number }
                )
            )
            .toList()

    // ---- Function ----

    companion object {
        // Returns null when the list or type is missing, so the mediator keeps its previous rows.
        // Returns an empty list when the verdict is not Available, which clears the rows.
        fun buildCardItems(
            vm: LidDPointCardSelectionViewModel,
            cards: List<LidProviderCardData>?
        ): List<LidDPointCardSelectionNumberAreaItem>? {
            if (cards == null) return null
            val type = vm.cardRegisterType ?: return null
            if (CardAvailability.resolve(cards, type) != CardAvailability.Available) {
                return listOf()
            }

            val filtered = vm.filterAndSort(cards)

            // 未選択の場合は先頭のカードを選択する
            val selected = vm.selectedCard
            // filtered.first() throws on an empty list, so this depends on an Available verdict
            // implying at least one d POINT card.
            if (selected.value == null) {
                selected.value = filtered.first()
            }

            // Each row compares itself with the selection at build time, so only the card equal to
            // selectedCard is marked selected.
            return filtered.map { card ->
                LidDPointCardSelectionNumberAreaItem(
                    card,
                    LidDPointCardSelectionAvailableNumberAreaUiModel(
                        availableVisibility = (card.availableStatus == Available).toVisibility(),
                        unavailableVisibility = (card.availableStatus == Unavailable).toVisibility(),
                        omittedNumber = TextUiModel(card.number.substring(8..14)),
                        isSelected = card == selected.value
                    ),
                    SelectCardAction(vm)
                )
            }
        }
    }
}
