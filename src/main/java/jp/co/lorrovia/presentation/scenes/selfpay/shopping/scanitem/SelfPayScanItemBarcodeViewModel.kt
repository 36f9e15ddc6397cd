/*
 * Holds the self-pay basket for the scan screen. The basket list, net total and cashback are kept
 * in SavedStateHandle, and the LiveData objects taken from it update whenever loadBasketItems or
 * updateTotals writes those keys. Each public action launches a coroutine that calls SelfPayApi
 * and reports any failure as an Event2 on errors. Saving quantities ends with a reload, while
 * registering one item only recalculates totals from the stored list.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import com.google.zxing.ResultMetadataType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.SelfPayApi

@HiltViewModel
class SelfPayScanItemBarcodeViewModel @Inject constructor(
    val basketRepository: SelfPayApi,
    private val state: SavedStateHandle
) : ViewModel(), CoroutineScope {

    companion object {
        private val barcodePrefixes = arrayOf("191", "192")
    }

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    val loading = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Event2<Throwable>>()
    val successEvents = MutableLiveData<Event2<Boolean>>()
    val completeEvents = MutableLiveData<Event2<Unit>>()
    val countEvents = MutableLiveData<Event2<Int>>()
    val amountEvents = MutableLiveData<Event2<Int>>()

    var scannedItem: BasketItem? = null
    internal var scannedBarcode: String? = null

    val basketItems = state.getLiveData<List<BasketItem>>("BASKET_ITEMS")
    val cashBackAmount = state.getLiveData("CASH_BACK_AMOUNT", 0L)
    val totalPrice = state.getLiveData("TOTAL_PRICE", 0L)
    /**
     * BASKET_ITEMS has no default, so its value is null until the first load; both null and an
     * empty list give false.
     */
    val hasItems: LiveData<Boolean> = Transformations.map(basketItems) { !it.isNullOrEmpty() }

    /**
     * バーコードが対象のプレフィックスで始まるかを判断する
     * @param barcode スキャンバーコード
     * @return プレフィックスに一致すれば true、一致しなければ false を返す
     */
    internal fun hasBarcodePrefix(barcode: String?): Boolean {
        // A null barcode gives false. For example, "1925…" matches the prefix "192", while "1935…"
        // matches no prefix.
        return barcode?.let {
            barcodePrefixes.any { prefix -> barcode.startsWith(prefix) }
        } ?: false
    }

    internal suspend fun loadBasketItems() {
        val items = basketRepository.loadBasketItems()
        state["BASKET_ITEMS"] = items
        // Exceptions from the repository propagate to the caller; reloadBasketItems is the caller
        // that catches them.
        updateTotals()
    }

    private fun updateTotals() {
        state.get<List<BasketItem>>("BASKET_ITEMS")?.let {
            val total = basketRepository.calculateTotal(it)
            val cashback = basketRepository.convertPoints(total)
            // TOTAL_PRICE stores the net amount: a total of 1000 with cashback of 50 stores 950
            // here and 50 as the cashback. If no list is stored yet, neither key changes.
            state["TOTAL_PRICE"] = total - cashback
            state["CASH_BACK_AMOUNT"] = cashback
        }
    }

    fun saveBasketItems() {
        val currentBasketItems = basketItems.value ?: return
        if (currentBasketItems.isEmpty()) return

        launch {
            // The first failing update stops the loop, and updates already sent before it are not
            // undone. The reload runs only if every update succeeds.
            runCatching {
                currentBasketItems.forEach {
                    basketRepository.updateQuantity(it.janCode, it.count)
                }
            }.onFailure {
                errors.value = Event2(it)
            }.onSuccess {
                reloadBasketItems()
            }
        }
    }

    fun registerItem(item: BasketItem) {
        launch {
            runCatching {
                basketRepository.updateQuantity(
                    janCode = item.janCode,
                    count = item.count
                )
            }.onFailure { error ->
                errors.value = Event2(error)
            }.onSuccess {
                // Totals are recomputed from the list already held in state; the list itself is
                // not reloaded.
                updateTotals()
            }
        }
    }

    /** 読み取ったバーコードをカートに登録する (QRコード以外) */
    fun processScannedBarcode(barcode: String, hints: Map<ResultMetadataType, Any>?) {
        // The handler runs inside a coroutine of this scope and receives the ViewModel itself.
        launch { ProcessScannedBarcodeLambda(barcode, hints, this@SelfPayScanItemBarcodeViewModel) }
    }

    fun reloadBasketItems() {
        launch {
            runCatching {
                loadBasketItems()
            }.onFailure { error ->
                errors.value = Event2(error)
            }
        }
    }

    /**
     * セルフ決済を中止する。失敗は [errors] で通知する
     */
    fun abolishPayment() {
        launch {
            runCatching {
                basketRepository.cancelOrder()
            }.onFailure { error ->
                errors.value = Event2(error)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling job stops every coroutine this ViewModel launched.
        job.cancel()
    }
}
