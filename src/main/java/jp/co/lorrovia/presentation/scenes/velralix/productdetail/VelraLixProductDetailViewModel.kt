package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.velralix.VelraLixCartRepository
import clickcollect.VelraLixOrder
import clickcollect.ItemCategory
import clickcollect.PointDetail
import clickcollect.PointHistoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixCartInputData
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.CartConfirmationObserver
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.CartSyncUseCase
import app.clickcollect.stock.VelraLixProductStock

/**
 * State for the product detail screen. Coroutines run on the main thread under a job that is
 * cancelled in onCleared.
 */
@HiltViewModel
class VelraLixProductDetailViewModel @Inject constructor(
    private val cartModel: VelraLixCartRepository,
    private val reserveModel: CartSyncUseCase,
) : ViewModel(), CoroutineScope {

    var groupId: String? = null
    var groupTitle: String? = null
    var storeName: String? = null
    private var displayName: String? = null
    var isAlcohol: Boolean = false
    val errorData = MutableLiveData<Event2<Exception>>()

    val pointDetailData = MutableLiveData<PointDetail>()
    val orderData = MutableLiveData<VelraLixOrder>()
    val productData = MutableLiveData<PointHistoryItem>()
    val productStockData = MutableLiveData<VelraLixProductStock>()

    /**
     * Updates only for a non-null card number that parses; otherwise the previous URI stays.
     */
    val cardNumberUriData = MediatorLiveData<Uri>().apply {
        addSource(productData) {
            it.cardNumber?.toUri()?.let { uri ->
                value = uri
            }
        }
    }
    /**
     * Emits false for a null or empty card number; for any other value it emits nothing.
     */
    val cardNumberValidData = MediatorLiveData<Boolean>().apply {
        addSource(productData) {
            if (it.cardNumber.isNullOrEmpty()) {
                value = false
            }
        }
    }
    /**
     * One shared observer is attached to all three sources, so it is notified when any of them
     * changes.
     */
    val submitEnabledData = MediatorLiveData<Any>().apply {
        val observer = CartConfirmationObserver(1, this@VelraLixProductDetailViewModel, this)
        addSource(orderData, observer)
        addSource(productStockData, observer)
        addSource(cardNumberValidData, observer)
    }

    /** Whether the product image loaded (true) or failed (false); unset until Glide answers. */
    val imageLoaded = MutableLiveData<Boolean>()

    /** Whether the detail's ui model shows the zoom button over the product image. */
    val isZoomButtonVisible: Boolean
        get() = (submitEnabledData.value as? VelraLixProductDetailUiModel)?.zoomButtonVisibility == android.view.View.VISIBLE
    val loadingData = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> = loadingData
    private val job = Job()
    val submitEventData = MutableLiveData<Event2<Unit>>()
    val submitEventState: MutableLiveData<Event2<Unit>> = submitEventData
    val cartEventData = MutableLiveData<Event2<Unit>>()
    val cartEventState: MutableLiveData<Event2<Unit>> = cartEventData
    val cartInput: LiveData<VelraLixCartInputData> = cartModel.cartState

    /**
     * Main dispatcher, so the LiveData value setters in launched blocks run on the main thread as
     * setValue requires.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun setProductInfo(
        group: VelraLixOrder,
        product: PointHistoryItem,
        productStock: VelraLixProductStock
    ) {
        // These plain fields are set synchronously, before any LiveData below changes.
        storeName = product.storeName
        displayName = product.displayName
        product.pointsUsed
        groupId = group.groupId
        groupTitle = group.title
        isAlcohol = product.category == ItemCategory.Alcohol

        // Point detail is assigned first, so observers of order, product and stock already see it.
        this.launch {
            pointDetailData.value = reserveModel.getPointDetail()
            orderData.value = group
            productData.value = product
            productStockData.value = productStock
        }
    }

    /**
     * What the detail screen shows about buying the product: whether it is liquor, whether the
     * age dialog should open, and why buying liquor is stopped (null when not liquor).
     */
    data class ProductDetailState(
        val value: Value,
        val authStatus: LiquorAuthStatusStoppedDialog?,
        val mallCode: String,
    ) {
        data class Value(
            val isLiquor: Boolean,
            val showAgeVerificationDialog: Boolean,
            val enableBatchLiquorAge: Boolean,
        )
    }

    /**
     * Cart operations of this screen. submit confirms the liquor age for this screen; the others
     * hand on to the cart repository.
     */
    inner class ProductDetailRepository {
        suspend fun submit() {
            liquorAgeVerified = true
            publishState(showAgeVerificationDialog = false)
        }

        suspend fun getItemCount(): Int = cartModel.getItemCount()

        suspend fun submitOrder(item: PointHistoryItem) = cartModel.submitOrder(item)
    }

    val repository = ProductDetailRepository()

    /** Whether the liquor age was confirmed on this screen. */
    private var liquorAgeVerified = false

    val errors: LiveData<Event2<Exception>> get() = errorData

    // Analytics values: the item's storeName holds the product code and displayName its name.
    val itemId: String? get() = storeName
    val itemName: String? get() = displayName
    val promotionId: String? get() = groupId
    val promotionName: String? get() = groupTitle

    val isLiquor: Boolean get() = isAlcohol

    val product: LiveData<VelraLixProductDetailProduct> = productData.map { VelraLixProductDetailProduct.from(it) }

    /** Whether the stock status button is enabled (StockStatusFetcher: the cart holds items). */
    val stockStatusEnabled = MutableLiveData<Boolean>()

    /** True while the cart holds at least one item; updated by loadCart and after adding. */
    val cartActive = MutableLiveData<Boolean>()

    /** Stock status for the product image area; null hides the stock views. */
    val imageEvent: LiveData<GetProductStockLiveData.StockStatus?> = GetProductStockLiveData(productStockData)

    /** Stock status for the stock icon shown once the image is laid out. */
    val imageSizeEvent: LiveData<GetProductStockLiveData.StockStatus?> = GetProductStockLiveData(productStockData)

    val stateEvent = MutableLiveData<DataState<ProductDetailState>>()
    val reloadEvent = MutableLiveData<Event2<Unit>>()
    val verifiedEvent = MutableLiveData<Event2<Unit>>()

    fun initialize(
        group: VelraLixOrder,
        product: PointHistoryItem,
        productStock: VelraLixProductStock
    ) {
        setProductInfo(group, product, productStock)
        stateEvent.value = DataState.Loading
        // The age dialog opens on the first state for liquor whose age is not confirmed yet.
        launch { publishState(showAgeVerificationDialog = true) }
    }

    private fun publishState(showAgeVerificationDialog: Boolean) {
        val liquor = isAlcohol
        val authStatus = when {
            !liquor -> null
            liquorAgeVerified -> LiquorAuthStatusStoppedDialog.Eligible
            else -> LiquorAuthStatusStoppedDialog.UnregisteredLiquorAge
        }
        stateEvent.value = DataState.Succeed(
            ProductDetailState(
                value = ProductDetailState.Value(
                    isLiquor = liquor,
                    showAgeVerificationDialog = showAgeVerificationDialog && liquor && !liquorAgeVerified,
                    enableBatchLiquorAge = false,
                ),
                authStatus = authStatus,
                mallCode = productData.value?.storeCode.orEmpty(),
            )
        )
    }

    /** A failed count leaves the previous cart state. */
    fun loadCart() {
        launch {
            runCatching { cartModel.getItemCount() }
                .onSuccess { cartActive.value = it > 0 }
        }
    }

    fun processError(failure: Failure) {
        errorData.value = Event2(failure.exception)
    }

    /** Confirms the liquor age again; verifiedEvent fires when that succeeds. */
    fun verify() {
        launch { ProductDetailSuspendLambda() }
    }

    fun showQuantityChooser() {
        launch { openQuantityChooser() }
    }

    /**
     * Adds one unit of the product to the cart. Liquor whose age is not confirmed opens the age
     * dialog instead. Limit and other errors go to errors. Returns whether the product was added.
     */
    suspend fun openQuantityChooser(): Boolean {
        val item = productData.value ?: return false
        if (isAlcohol && !liquorAgeVerified) {
            publishState(showAgeVerificationDialog = true)
            return false
        }
        loadingData.value = true
        return runCatching {
            cartModel.submitOrder(item)
            cartModel.getItemCount()
        }.onSuccess { count ->
            cartActive.value = count > 0
            reloadEvent.triggerEvent()
        }.onFailure {
            errorData.value = Event2(it as? Exception ?: RuntimeException(it))
        }.also { loadingData.value = false }.isSuccess
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling stops a pending launch from writing LiveData after the ViewModel is cleared.
        job.cancel()
    }
}
