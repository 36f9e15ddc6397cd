package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
    val loadingData = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> = loadingData
    private val job = Job()
    val submitEventData = MutableLiveData<Event2<Unit>>()
    val submitEventState: MutableLiveData<Event2<Unit>> = submitEventData
    val cartEventData = MutableLiveData<Event2<Unit>>()
    val cartEventState: MutableLiveData<Event2<Unit>> = cartEventData
    val cartInput: LiveData<VelraLixCartInputData?> = cartModel.cartState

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

    override fun onCleared() {
        super.onCleared()

        // Cancelling stops a pending launch from writing LiveData after the ViewModel is cleared.
        job.cancel()
    }
}
