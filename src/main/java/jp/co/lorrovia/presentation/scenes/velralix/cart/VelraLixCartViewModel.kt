/*
 * Backs the click-and-collect cart screen by turning the repository's basket items and saved cart
 * state into Groupie section lists and picker data, all as LiveData that recompute whenever a
 * source emits. Collection dates and hours come from the stock DAO's observed stores, filtered by
 * the repository's order draft, and feed the date and time adapters that the form item shows. Taps
 * on payment, date and time build a copy of the current input and pass it to saveCartState, which
 * writes it to the repository; the repository's cartState then flows back through cartInput and
 * rebuilds the dependent sections. Coroutines started with launch run on the main dispatcher under
 * one Job that onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart.api.VelraLixCartApi
import app.velralix.VelraLixCartRepository
import velralix.VelraLixBasketDao
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import clickcollect.PaymentMethod
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalBonusPoint
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalDiscountAmount
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPrice
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPriceAfterDiscount
import clickcollect.ItemCategory
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateTimeUtils
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.MemberCardView
import app.mystore.repository.MyStoreRepository
import app.clickcollect.stock.VelraLixCartStock
import app.clickcollect.stock.VelraLixCartStockGroupByReceiveDate
import app.task.CartSyncUseCase
import app.model.WebViewSession

@HiltViewModel
class VelraLixCartViewModel @Inject constructor(
    val cartModel: VelraLixCartRepository,
    val stockModel: VelraLixBasketDao,
    val reserveModel: CartSyncUseCase,
    val paymentModel: VelraLixCartApi,
    private val userDataModel: MemberCardView,
    internal val myStoreModel: MyStoreRepository,
) : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine started through this class's own launch; cancelling it in
     * onCleared stops loads that are still running. The launch at 208 goes through viewModelScope
     * instead, so it does not use this job.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Only removeAllBasketItems fills this, with the failure from a removal wrapped in Event2.
     */
    val errorEvent = MutableLiveData<Event2<Exception>>()

    /**
     * Mirrors the repository's basket LiveData so the mediators below can share one source. A
     * MediatorLiveData only listens to its sources while it has an active observer, so these
     * sections stay empty until the view observes them.
     */
    val basketItems = MediatorLiveData<List<VelraLixBasketItem>>()
        .apply { addSource(cartModel.basketItems) { value = it } }

    val stocks = stockModel.observeStores()

    val cartInput = cartModel.cartState

    /**
     * Chooses the header text from whether the basket has any items.
     */
    val headerText = MediatorLiveData<TextUiModel>()
        .apply {
            addSource(basketItems) { items ->
                value = TextUiModel(
                    if (items.isNotEmpty()) {
                        R.string.click_and_collect_cart_header
                    } else {
                        R.string.click_and_collect_cart_header_empty
                    }
                )
            }
        }

    /**
     * One product item per basket entry, keyed by productCode. The quantity and remove handlers
     * each hold this ViewModel and the entry they were built for.
     */
    val basketSections = MediatorLiveData<List<Group>>()
        .apply {
            addSource(basketItems) { items ->
                value = items.map {
                    VelraLixCartProductBindableItem(
                        productCode = it.productCode,
                        productUiModel = VelraLixCartProductUiModel(it),
                        onChangeCount = BasketItemQuantityChangeHandler(this@VelraLixCartViewModel, it),
                        onRemoveClicked = BasketItemSelectAction(this@VelraLixCartViewModel, it),
                    )
                }
            }
        }

    /**
     * Always a single-item list. An empty basket shows the zero-yen row, and any other basket
     * shows the totals from the VelraLixBasketItem list extensions.
     */
    val summarySections = MediatorLiveData<List<Group>>()
        .apply {
            addSource(basketItems) { items ->
                value = listOf(
                    if (items.isEmpty()) {
                        VelraLixCartAmountZeroYenBindableItem()
                    } else {
                        val totalPrice = items.totalPrice()
                        val totalDiscountAmount = items.totalDiscountAmount()
                        val totalPriceAfterDiscount = items.totalPriceAfterDiscount()
                        VelraLixCartAmountBindableItem(VelraLixCartAmountUiModel(totalPrice, totalDiscountAmount, totalPriceAfterDiscount))
                    }
                )
            }
        }

    val pointSections = MediatorLiveData<List<Group>>()
        .apply {
            addSource(basketItems) { items ->
                value = listOf(
                    run {
                        // Points are 0 for an empty basket, and the order label is looked up only
                        // when the basket has items, so an empty cart passes a null bonus text.
                        val bonusPoint = if (items.isEmpty()) 0L else items.totalBonusPoint()
                        val pointUsageLimitString = if (items.isNotEmpty()) reserveModel.getOrder()?.label else null
                        // The card type is read only when basketItems emits. A change to the
                        // member's card does not rebuild this section until the basket changes.
                        if (userDataModel.cardType == PointCardType.NONE) {
                            VelraLixCartNonPointCardBindableItem(
                                uiModel = VelraLixCartNonPointCardUiModel(
                                    totalBonusPoint = bonusPoint,
                                )
                            )
                        } else {
                            VelraLixCartBonusPointBindableItem(
                                uiModel = VelraLixCartBonusPointUiModel(
                                    totalPoint = bonusPoint,
                                    pointCardType = userDataModel.cardType,
                                    bonusPointText = pointUsageLimitString
                                )
                            )
                        }
                    }
                )
            }
        }

    val sectionItems = MutableLiveData<List<Group>>()

    val navigationEvent = MutableLiveData<Event2<WebViewSession>>()
    /**
     * Refers to the same instance as navigationEvent, not a copy.
     */
    val navigationEvents = navigationEvent

    /**
     * Rebuilt as one form item on each cartInput emission. The lambda reads dateAdapter and
     * timeAdapter, which are declared further down, only when cartInput emits. That happens after
     * construction, once an observer is attached, so both adapters are set by then.
     */
    val detailSections = MediatorLiveData<List<Group>>()
        .apply {
            addSource(cartInput) {
                value = listOf(
                    VelraLixCartFormBindableItem(
                        cartFormUiModel = VelraLixCartFormUiModel(
                            inputData = it,
                            isMyStoreRegisterVisible = myStoreModel.isAvailable()
                        ),
                        onChecked = CartFormCheckedHandler(this@VelraLixCartViewModel),
                        dateAdapter = dateAdapter,
                        timeAdapter = timeAdapter,
                    )
                )
            }
        }

    val itemSections = MediatorLiveData<List<Group>>()

    /**
     * Depends on both the cart input and the basket. An input change uses whatever basket is
     * present, or an empty list. A basket change waits until some cart input exists, so the footer
     * never appears without input.
     */
    val bottomSections = MediatorLiveData<List<Group>>()
        .apply {
            addSource(cartInput) {
                value = buildCheckoutItems(basketItems.value.orEmpty(), it)
            }
            addSource(basketItems) { items ->
                cartInput.value?.let { input ->
                    value = buildCheckoutItems(items, input)
                }
            }
        }

    private fun buildCheckoutItems(
        items: List<VelraLixBasketItem>,
        input: VelraLixCartInputData
    ): List<Group> {
        // Whether submit is enabled is left entirely to the repository's isAddable for this basket
        // and input.
        val checkoutEnabled = cartModel.isAddable(items, input)
        // The warning shows if at least one item is in the Alcohol category, and its tap goes to
        // navigationSignal's listener.
        val alcoholWarningVisible = items.any { it.category == ItemCategory.Alcohol }
        return listOf(
            VelraLixCartFooterBindableItem(
                cartFooterUiModel = VelraLixCartFooterUiModel(
                    isEnableSubmitButton = checkoutEnabled,
                    alcoholWarningVisibility = alcoholWarningVisible.toVisibility()
                ),
                onAlcoholWarningClicked = navigationSignal.listener,
                onSubmitClicked = SubmitClickedReference(this),
            )
        )
    }

    /**
     * Builds the payment-method row from the input's paymentType, wiring the radio and settings
     * callbacks to the private handlers below.
     */
    fun buildPaymentSection(input: VelraLixCartInputData): List<Group> {
        return listOf(
            VelraLixCartFormPaymentMethodBindableItem(
                onRadioButtonChanged = ::onPaymentTypeRadioButtonChanged,
                onSettingButtonClicked = ::onCreditCardSettingButtonClicked,
                paymentMethod = input.paymentType
            )
        )
    }

    private fun onPaymentTypeRadioButtonChanged(paymentType: PaymentMethod?) {
        // Does nothing if no cart input has been loaded yet. Otherwise only the payment type
        // changes.
        cartInput.value?.let { saveCartState(it.copy(paymentType = paymentType)) }
    }

    private fun onCreditCardSettingButtonClicked() {
        // Fires the settings event first and then starts loadCartData with this ViewModel, in a
        // coroutine that is not under this class's job.
        creditCardSettingEvent.triggerEvent()
        viewModelScope.launch { loadCartData(this@VelraLixCartViewModel) }
    }

    val loadingEvent = MutableLiveData<Event2<Boolean>>()
    val loadingEvents = loadingEvent

    /**
     * Mirrors collectDate from every cart input emission. This value drives availableTimes and the
     * date highlight.
     */
    val selectedDate = MediatorLiveData<OffsetDateTime>()
        .apply {
            addSource(cartInput) {
                value = it.collectDate
            }
        }
    /**
     * Mirrors collectHour. It is null after refreshCartSelection clears it.
     */
    val selectedTime = MediatorLiveData<Int?>()
        .apply {
            addSource(cartInput) {
                value = it.collectHour
            }
        }

    /**
     * Recomputed only when stocks emit and an order draft exists; without a draft the previous
     * value stays. Dates are kept inside the draft's receiveStart..receiveEnd range, inclusive.
     * Hours are kept from receiveStartTime on, for every date. Stocks are then grouped by local
     * date in first-seen order. Example: range 6/1–6/3 with start hour 10, and stocks 6/1 9h
     * receivable, 6/1 11h not receivable, 6/4 12h. This gives a single 6/1 entry with isReceivable
     * false, because a date counts as receivable if any of its kept hours is.
     */
    val availableDates = MediatorLiveData<List<VelraLixCartStockGroupByReceiveDate>>()
        .apply {
            addSource(stocks) { stocks ->
                cartModel.orderDraft?.also { orderDraft ->
                    value =
                        stocks
                            // keep only stocks whose date lies within the draft's receivable period
                            .filter {
                                val date = it.receiveDate.toLocalDate()
                                !(orderDraft.receiveStart.toLocalDate() > date || date > orderDraft.receiveEnd.toLocalDate())
                            }
                            .filter {
                                it.hour >= orderDraft.receiveStartTime
                            }
                            .groupBy {
                                it.receiveDate.toLocalDate()
                            }
                            .map { stockBySameDate ->
                                VelraLixCartStockGroupByReceiveDate(
                                    receiveDate = stockBySameDate.value.first().receiveDate,
                                    isReceivable = stockBySameDate.value.any { it.isReceivable }
                                )
                            }
                }
            }
        }
    /**
     * Either input can trigger a refresh. New stocks are filtered against the current
     * selectedDate, and a new date is filtered against the current stocks. With no date chosen,
     * both paths give an empty list, because no stock date equals null.
     */
    val availableTimes = MediatorLiveData<List<VelraLixCartStock>>()
        .apply {
            addSource(stocks) { stocks ->
                cartModel.orderDraft?.also { orderDraft ->
                    value = stocks
                        .filter { it.receiveDate.toLocalDate() == selectedDate.value?.toLocalDate() }
                        .filter { it.hour >= orderDraft.receiveStartTime }
                }
            }

            addSource(selectedDate) { selectedDate ->
                if (selectedDate == null) {
                    value = emptyList()
                } else {
                    cartModel.orderDraft?.also { orderDraft ->
                        value = stocks.value.orEmpty()
                            .filter { it.receiveDate.toLocalDate() == selectedDate.toLocalDate() }
                            .filter { it.hour >= orderDraft.receiveStartTime }
                    }
                }
            }
        }

    /**
     * Emits a fresh Unit event on every change to the dates or the chosen date. Since it carries
     * no data, a listener has to read the current state itself.
     */
    val dateSelectionEvent = MediatorLiveData<Event2<Unit>>()
        .apply {
            addSource(availableDates) {
                value = Event2(Unit)
            }
            addSource(selectedDate) {
                value = Event2(Unit)
            }
        }

    /**
     * Like dateSelectionEvent, but also fires on changes to the available or selected hour.
     */
    val timeSelectionEvent = MediatorLiveData<Event2<Unit>>()
        .apply {
            addSource(availableDates) {
                value = Event2(Unit)
            }
            addSource(availableTimes) {
                value = Event2(Unit)
            }
            addSource(selectedTime) {
                value = Event2(Unit)
            }
        }

    /**
     * Kept in the ViewModel and handed to the form item in detailSections, so the same adapter
     * instances survive form rebuilds.
     */
    val dateAdapter = GroupAdapter<GroupieViewHolder>()
    val timeAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Builds the date items from whatever availableDates holds right now. An unformattable date
     * throws IllegalStateException. An empty result is replaced by the single "no dates" text
     * item.
     */
    fun buildDateItems(): List<Group> {
        val dates = availableDates.value.orEmpty()
        return dates
            .map { stock ->
                val selected = selectedDate.value?.toLocalDate() == stock.receiveDate.toLocalDate()
                val outOfStock = !stock.isReceivable
                VelraLixCartFormDateBindableItem(
                    uiModel = VelraLixCartFormDateUiModel(
                        backgroundResId = if (selected) R.drawable.bg_rectangle_border_rounded_full_blue else R.drawable.bg_rectangle_border_rounded_full_white,
                        imgOutOfStockVisibility = outOfStock.toVisibility(),
                        date = TextUiModel(DateTimeUtils.formatOrNull("M/d", stock.receiveDate) ?: throw IllegalStateException()),
                        dateStyleResId = if (outOfStock) R.style.BodySize1RegularLeftGs400 else R.style.BodyBasicLeft,
                        dayOfWeek = TextUiModel(DateTimeUtils.formatOrNull("(E)", stock.receiveDate) ?: throw IllegalStateException()),
                        dayOfWeekStyleResId = if (outOfStock) R.style.MiscReservationSubtextGs400 else R.style.MiscReservationSubtextGs900,
                        imgCheckedVisibility = selected.toVisibility(),
                    ),
                    onClicked = {
                        // every time user clicks date, reset selected time
                        if (stock.isReceivable) {
                            // Saving a new date needs an order draft. refreshCartSelection then
                            // clears the hour, and it makes that same draft check too.
                            if (cartModel.orderDraft != null) {
                                cartInput.value?.also {
                                    saveCartState(it.copy(collectDate = stock.receiveDate))
                                }
                            }
                            refreshCartSelection()
                        } else {
                            // Tapping an out-of-stock date only starts loadOutOfStockDate for it,
                            // under this class's job, and saves nothing.
                            launch {
                                loadOutOfStockDate(stock)
                            }
                        }
                    },
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { it }
            ?: listOf(
                VelraLixCartFormDateTimeTextBindableItem(R.string.click_and_collect_cart_date_empty)
            )
    }

    /**
     * Checks run in this order. If the dates are known and empty, it shows "no times". If no date
     * is chosen, it shows the hint. Otherwise it shows the hour items, or "no times" when none
     * match. A null availableDates skips the first check.
     */
    fun buildTimeItems(): List<Group> {
        val times = availableTimes.value.orEmpty()
        if (availableDates.value?.isEmpty() == true) {
            return listOf(
                VelraLixCartFormDateTimeTextBindableItem(
                    R.string.click_and_collect_cart_time_empty
                )
            )
        }
        return if (selectedDate.value == null) {
            listOf(
                VelraLixCartFormDateTimeTextBindableItem(
                    R.string.click_and_collect_cart_time_hint
                )
            )
        } else {
            times
                .map { stock ->
                    val selected = selectedTime.value == stock.hour
                    val outOfStock = !stock.isReceivable
                    VelraLixCartFormTimeBindableItem(
                        uiModel = VelraLixCartFormTimeUiModel(
                            backgroundResId = if (selected) R.drawable.bg_rectangle_border_rounded_full_blue else R.drawable.bg_rectangle_border_rounded_full_white,
                            imgOutOfStockVisibility = outOfStock.toVisibility(),
                            time = TextUiModel(
                                R.string.click_and_collect_cart_time_value,
                                stock.hour
                            ),
                            timeStyleResId = if (outOfStock) R.style.BodySize1RegularLeftGs400 else R.style.BodyBasicLeft,
                            timeUnitStyleResId = if (outOfStock) R.style.MiscReservationSubtextGs400 else R.style.MiscReservationSubtextGs900,
                            imgCheckedVisibility = selected.toVisibility(),
                        ),
                        onClicked = {
                            if (stock.isReceivable) {
                                // Like the date click, but it writes only collectHour and leaves
                                // the date unchanged.
                                if (cartModel.orderDraft != null) {
                                    cartInput.value?.also {
                                        saveCartState(it.copy(collectHour = stock.hour))
                                    }
                                }
                            } else {
                                launch {
                                    loadOutOfStockTime(stock)
                                }
                            }
                        },
                    )
                }
                .takeIf { it.isNotEmpty() }
                ?.let { it }
                ?: listOf(
                    VelraLixCartFormDateTimeTextBindableItem(R.string.click_and_collect_cart_time_empty)
                )
        }
    }

    /**
     * Not kept in sync with basketItems here. removeAllBasketItems removes exactly what this list
     * holds at the time it runs, so it must be assigned first.
     */
    var cartItems: List<VelraLixBasketItem> = emptyList()

    /**
     * Items are removed one at a time on the main dispatcher. The first removal that throws ends
     * the loop and goes to errorEvent, so later items stay in the basket.
     */
    fun removeAllBasketItems() {
        launch {
            try {
                cartItems.forEach { cartModel.removeItem(it) }
            } catch (error: Throwable) {
                errorEvent.value = Event2(error as Exception)
            }
        }
    }

    /**
     * Clears only the chosen hour, and only when both an order draft and a current input exist.
     */
    fun refreshCartSelection() {
        cartModel.orderDraft?.also {
            cartInput.value?.also {
                saveCartState(it.copy(collectHour = null))
            }
        }
    }

    /**
     * Does nothing if no input has been loaded. An input equal to the current one, such as an
     * unchanged copy, is not written, so the repository sees real changes only.
     */
    fun saveCartState(input: VelraLixCartInputData) {
        val orgInput = cartInput.value ?: return

        if (orgInput != input) {
            cartModel.setCartState(input)
        }
    }

    /**
     * Alias of outOfStockEvent, the same instance.
     */
    val outOfStockEvent = MutableLiveData<Event2<VelraLixCartOutOfStockUiModel>>()
    val outOfStockEvents = outOfStockEvent
    val paymentTypeSelection = MutableLiveData<VelraLixCartConfirmationRemoveFromBasketInfo>()
    val creditCardEvent = MutableLiveData<Event2<VelraLixCartFirebaseAnalyticsPaymentMethodValue>>()
    /**
     * Triggered when the credit-card settings button is tapped, before the cart data reload
     * starts.
     */
    val creditCardSettingEvent = MutableLiveData<Event2<Unit>>()

    /**
     * Its listener is passed as the footer's alcohol-warning click handler. navigationSignals
     * refers to this same object.
     */
    val navigationSignal = FilteredLiveData<Unit>()
    val navigationSignals = navigationSignal

    /**
     * Cancels the job so coroutines started with this class's launch end with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
