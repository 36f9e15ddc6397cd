/*
 * Drives a cart confirmation screen: it turns the repository's basket items and cart summary into
 * lists of Groupie rows, with one MediatorLiveData per screen section, and submits the purchase.
 * Each section observes basketItems or cartSummary and rebuilds its whole list on every emission,
 * so the UI only needs to observe the mediators. purchase() reads the current values of both
 * sources, sends them to the payment API, and reports the outcome through one-shot Event LiveData:
 * a redirect URL, navigation plus purchase info, or an error event chosen from the PaymentResult
 * body. Coroutines started with launch here run on the main dispatcher under a SupervisorJob that
 * onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.error.ErrorBodyException
import app.error.TitledException
import app.velralix.VelraLixCartRepository
import clickcollect.VelraLixOrder
import clickcollect.PointResultBase
import clickcollect.ItemCategory
import clickcollect.PaymentResult
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartNonPointCardUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningDisplayBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningUiModel
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductBindableItem
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.mystore.repository.MyStoreRepository
import cart.api.VelraLixCartApi
import app.model.WebViewSession
import app.task.CartSyncUseCase
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalBonusPoint
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalDiscountAmount
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPrice
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalPriceAfterDiscount
import jp.co.lorrovia.utils.trigger
import kotlinx.coroutines.Job
import velralix.VelraLixBasketDao
import terms.TermsRepository
import app.auth.MemberCardActions
import app.auth.MemberCardView
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so every launch in this class is tied to the ViewModel's
 * lifetime rather than to a screen.
 */
@HiltViewModel
class VelraLixCartConfirmationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val cartModel: VelraLixCartRepository,
    val reserveModel: CartSyncUseCase,
    private val paymentModel: VelraLixCartApi,
    val stockModel: VelraLixBasketDao,
    val termsRevisionModel: TermsRepository,
    private val userDataModel: MemberCardView,
    private val myStoreModel: MyStoreRepository,
    private val userPropertyModel: MemberCardActions
) : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling its siblings or the
     * scope. onCleared cancels it.
     */
    private val job = SupervisorJob()

    // エラー状態
    val errorEvent = MutableLiveData<Event<Throwable>>()
    /**
     * Receives any PaymentResult body from purchase() that is not TimedOut, OutOfStock or
     * Rejected.
     */
    val reserveErrorEvent = MutableLiveData<Event<PaymentResult>>()
    /**
     * Pairs an OutOfStock or Rejected result with a bulleted list of the affected product names
     * for display.
     */
    val errorWithMessageEvent = MutableLiveData<Event<Pair<PaymentResult, String>>>()

    val resultEvent = MutableLiveData<Event<PointResultBase>>()

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view of isLoading. purchase() sets it true for the whole request, including any
     * status reload after a timeout.
     */
    val loading: LiveData<Boolean> = isLoading

    // カート状態
    val basketItems: LiveData<List<VelraLixBasketItem>> = cartModel.basketItems
    /**
     * The purchase flow reads its shop, collection date, collection hour and payment type from
     * here. Several sections wait for it to hold a value.
     */
    val cartSummary: LiveData<VelraLixCartInputData> = cartModel.cartState
    val navigateEvent = MutableLiveData<Event<Unit>>()

    /**
     * The listener of this source is handed to the alcohol warning row. The two fields below are
     * the same instance under other names.
     */
    val unitEventSource = FilteredLiveData<Unit>()
    val unitEventSourceAlias = unitEventSource
    val unitEvent = unitEventSource

    // Groupie
    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Product rows, one per basket item, rebuilt whenever the basket emits.
     */
    val basketItemsView = MediatorLiveData<List<Group>>()
    val stockCheckView = MediatorLiveData<List<Group>>()
    val priceSummaryView = MediatorLiveData<List<Group>>()
    val pointCardView = MediatorLiveData<List<Group>>()
    val storeView = MediatorLiveData<List<Group>>()
    val confirmationView = MediatorLiveData<List<Group>>()
    val alcoholWarningView = MediatorLiveData<List<Group>>() // アルコール注意アイテム
    val dialogEvent = MutableLiveData<Event<Unit>>()

    // 利用規約改訂
    val termsRevisionEvent = MutableLiveData<Event<TermsRevisionItem>>()
    val termsRevision: LiveData<Event<TermsRevisionItem>> = termsRevisionEvent
    /**
     * Fired by onCreditCardRegistrationCompleted so the screen can retry the payment.
     */
    val tryAgainEvent = MutableLiveData<Event<Unit>>()

    // 入金状態
    private val paymentResultEvent = MutableLiveData<Event<WebViewSession>>()
    /**
     * Set only by loadPaymentStatus, which purchase() calls after a TimedOut result.
     */
    val paymentResult: LiveData<Event<WebViewSession>> = paymentResultEvent
    val purchaseInfoEvent = MutableLiveData<Event<VelraLixCartConfirmationPurchaseInfo>>()
    val purchaseEvent = MutableLiveData<Event<Unit>>()
    val reserveEvent = MutableLiveData<Event<Unit>>()

    /**
     * Combined from both sources. It emits only once the basket and the cart summary both have a
     * value.
     */
    val purchaseInfoView = MediatorLiveData<VelraLixCartConfirmationPurchaseInfo>()

    private val messageEvent = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = messageEvent
    /**
     * Same LiveData as message. refreshUserProperty posts the registered shop code through it.
     */
    val shopCodeEvent = message

    val finishEvent = MutableLiveData<Event<Unit>>()
    val finish: LiveData<Event<Unit>> = finishEvent

    /**
     * Carries the payment redirect URL together with the purchase info when the payment API
     * returns a non-empty URL.
     */
    private val reservationEvent = MutableLiveData<Event<Pair<String, VelraLixCartConfirmationPurchaseInfo>>>()
    val reservation: LiveData<Event<Pair<String, VelraLixCartConfirmationPurchaseInfo>>> = reservationEvent

    init {
        // 商品リスト
        basketItemsView.addSource(basketItems) { items ->
            val itemGroups = items.map { reservedProduct ->
                val uiModel = VelraLixReservedProductUiModel(
                    thumbnailUrl = reservedProduct.thumbnailUrl.orEmpty(),
                    refundTagVisibility = 8,
                    productName = reservedProduct.productName,
                    count = TextUiModel(
                        R.string.click_and_collect_reserved_product_count,
                        reservedProduct.count
                    ),
                    price = TextUiModel(
                        R.string.click_and_collect_reserved_product_price_unit,
                        reservedProduct.price * reservedProduct.count
                    )
                )

                // The product code identifies the row to the adapter.
                VelraLixReservedProductBindableItem(reservedProduct.productCode, uiModel)
            }
            basketItemsView.value = itemGroups
        }

        // 在庫チェック
        stockCheckView.addSource(basketItems) {
            // Each basket emission launches a new loader coroutine in this scope. Earlier loaders
            // are not cancelled here.
            val onStockRefreshed = ConsumeCartEventLambda(this)
            launch { PickupTimeLoaderCoroutine(this@VelraLixCartConfirmationViewModel, stockCheckView, onStockRefreshed).invoke(this) }
        }

        // 合計
        priceSummaryView.addSource(basketItems) { items ->
            val uiModel = VelraLixCartAmountUiModel(
                items.totalPrice(),
                items.totalDiscountAmount(),
                items.totalPriceAfterDiscount(),
            )
            // One amount row built from the basket totals: price, discount and the price after
            // discount.
            priceSummaryView.value = listOf(VelraLixCartAmountBindableItem(uiModel))
        }

        // ポイントカード情報
        pointCardView.addSource(basketItems) { basketItems ->
            val bindableItem = if (userDataModel.cardType == PointCardType.NONE) {
                val bonusPoint = basketItems.totalBonusPoint()
                VelraLixCartNonPointCardBindableItem(VelraLixCartNonPointCardUiModel(bonusPoint))
            } else {
                val bonusPoint = basketItems.totalBonusPoint()
                VelraLixCartBonusPointBindableItem(
                    VelraLixCartBonusPointUiModel(
                        totalPoint = bonusPoint,
                        pointCardType = userDataModel.cardType,
                        bonusPointText = reserveModel.getOrder()?.label
                    )
                )
            }
            pointCardView.value = listOf(bindableItem)
        }

        // 店舗情報
        storeView.addSource(cartSummary) { input ->
            input.paymentType?.also { paymentType ->
                storeView.value = listOf(
                    PaymentMethodItem(
                        VelraLixCartConfirmationPaymentMethodUiModel(paymentType)
                    )
                )
            }
        }

        // カート内容
        // Shared by both sources. It waits until both the basket and the cart summary have loaded,
        // so whichever source emits first does nothing.
        val refreshConfirmation = CartConfirmationObserver(0, this, confirmationView)
        // The same observer instance is registered for both sources, so a change to either runs
        // the same rebuild.
        confirmationView.addSource(basketItems, refreshConfirmation)
        confirmationView.addSource(cartSummary, refreshConfirmation)

        // Any basket item of category Alcohol yields a single warning row. Otherwise an empty list
        // clears the section.
        alcoholWarningView.addSource(basketItems) { basketItems ->
            alcoholWarningView.value =
                if (basketItems.any { it.category == ItemCategory.Alcohol }) {
                    listOf(
                        VelraLixAlcoholWarningDisplayBindableItem(
                            unitEventSource.listener,
                            VelraLixAlcoholWarningUiModel(R.dimen.alcohol_warning_padding_top_24)
                        )
                    )
                } else {
                    emptyList()
                }
        }
        // Returns early until cartSummary is loaded. The next line does the same for the basket,
        // so whichever source emits last fills the value.
        purchaseInfoView.addSource(basketItems) { items ->
            val summary = cartSummary.value ?: return@addSource
            purchaseInfoView.value = VelraLixCartConfirmationPurchaseInfo(
                items,
                currentReserve?.groupId,
                currentReserve?.title,
                null,
                summary.shopName,
                summary.collectDate,
                summary.collectHour
            )
        }
        purchaseInfoView.addSource(cartSummary) { summary ->
            val items = basketItems.value ?: return@addSource
            purchaseInfoView.value = VelraLixCartConfirmationPurchaseInfo(
                items,
                currentReserve?.groupId,
                currentReserve?.title,
                null,
                summary.shopName,
                summary.collectDate,
                summary.collectHour
            )
        }
    }

    /**
     * Reads reserveModel on every access and is not cached. Group id and title may therefore
     * reflect the order at that moment.
     */
    val currentReserve: VelraLixOrder?
        get() = reserveModel.getOrder()

    /**
     * Only one path ends in refreshUserProperty: the payment API returns no redirect URL. Every
     * failure is routed by its PaymentResult body, or sent to errorEvent when there is none.
     */
    fun purchase() {
        launch {
            // Set on the main dispatcher before the request. The line after runCatching resets it
            // on success and failure alike.
            isLoading.value = true

            runCatching {
                // A missing summary, payment type or basket throws IllegalStateException. That is
                // not an ErrorBodyException, so it ends up on errorEvent.
                val input = cartSummary.value ?: throw IllegalStateException()
                val paymentMethod = input.paymentType ?: throw IllegalStateException()
                val items = basketItems.value ?: throw IllegalStateException()
                val purchaseInfo = VelraLixCartConfirmationPurchaseInfo(
                    items,
                    currentReserve?.groupId,
                    currentReserve?.title,
                    null,
                    input.shopName,
                    input.collectDate,
                    input.collectHour
                )
                val result = paymentModel.submitCollection(paymentMethod, input, items)

                // A null result or a null URL means no external payment step, and the flow goes
                // straight to completion.
                val url = result?.redirectUrl
                if (url == null) {
                    refreshUserProperty(input, purchaseInfo)
                } else {
                    // An empty URL is treated as a failure: the TitledException carries a
                    // retry-later message and reaches errorEvent.
                    if (url.isEmpty()) {
                        val message = context.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
                        throw TitledException(message)
                    }
                    reservationEvent.value = Event(url to purchaseInfo)
                }
            }.onFailure { t ->
                val body = (t as? ErrorBodyException)?.errorBody as? PaymentResult
                if (body == null) {
                    errorEvent.value = Event(t)
                } else {
                    when (body) {
                        is PaymentResult.TimedOut -> loadPaymentStatus()
                        is PaymentResult.OutOfStock -> {
                            val skus = body.outOfStockProductCodes
                            // Keeps only the basket items named in the result. For example, codes
                            // [A, C] with Milk(A), Bread(B) and Wine(C) give "・Milk\n・Wine".
                            val items = basketItems.value.orEmpty().filter { it.productCode in skus }.joinToString("\n・", "・") { it.productName }
                            errorWithMessageEvent.value = Event(Pair(body, items))
                        }
                        is PaymentResult.Rejected -> {
                            // Rejected lists every basket item, not only some of them, in the same
                            // bulleted format.
                            val items = basketItems.value.orEmpty().map { it.productName }.joinToString("\n・", "・")
                            errorWithMessageEvent.value = Event(Pair(body, items))
                        }
                        else -> reserveErrorEvent.value = Event(body)
                    }
                }
            }

            isLoading.value = false
        }
    }

    /**
     * A null response fails requireNotNull and is reported through errorEvent like any other
     * failure.
     */
    suspend fun loadPaymentStatus() {
        runCatching { Event(requireNotNull(paymentModel.fetchCartItems())) }
            .onSuccess { paymentResultEvent.value = it }
            .onFailure { errorEvent.value = Event(it) }
    }

    private fun consumeCartEvent() {
        navigateEvent.trigger()
    }

    /**
     * Failures from fetchMyStoreList are dropped without any event, and completion continues
     * either way.
     */
    private suspend fun refreshUserProperty(
        input: VelraLixCartInputData,
        purchaseInfo: VelraLixCartConfirmationPurchaseInfo
    ) {
        // ログイン中かつマイ店舗登録が指定されている場合のみ登録する
        if (myStoreModel.isAvailable() && input.shouldRegisterMyStore) {
            // Without a shop code the registration step is skipped.
            val storeId = input.shopCode
            if (storeId != null) {
                runCatching { myStoreModel.fetchMyStoreList(storeId) }
                    .onSuccess { myStoreList ->
                        messageEvent.value = Event(storeId)
                        myStoreList?.let { userPropertyModel.showStoreList(it) }
                    }
            }
        }
        // Launching on the main dispatcher queues this assignment, so purchaseInfoEvent below is
        // set before navigateEvent.
        launch { navigateEvent.value = Event(Unit) }
        purchaseInfoEvent.value = Event(purchaseInfo)
    }

    /**
     * Called when the credit card registration screen reports success; the payment is confirmed
     * again with the registered card.
     */
    fun onCreditCardRegistrationCompleted() {
        // trigger() posts a fresh event, so each successful registration leads to one retry.
        tryAgainEvent.trigger()
    }

    suspend fun loadTermsRevision() {
        // Runs in the caller's coroutine, not in a new launch.
        LoadTermsRevisionCoroutine(this).invoke(this)
    }

    fun submitOrder(shopCode: String) {
        // Each call launches an independent coroutine. Concurrent calls are not merged.
        launch { SubmitOrderCoroutine(this@VelraLixCartConfirmationViewModel, shopCode).invoke(this) }
    }

    /**
     * Waits for the reserve model to finish syncing; the returned job completes when it has.
     */
    fun confirmWait(): Job =
        launch { ConfirmWaitCoroutine(this@VelraLixCartConfirmationViewModel).invoke(this) }

    /**
     * Main plus the supervisor job: coroutines touch LiveData values directly and stop when the
     * job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched from this scope, including any pending purchase or
        // loader.
        job.cancel()
    }
}
