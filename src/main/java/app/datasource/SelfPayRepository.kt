/*
 * Contract for self-checkout state. Basket items are read and changed through suspending calls,
 * and the session, payment, scan, store and code values have matching get, set and clear methods.
 * Boolean flags are exposed both as direct reads and as nullable flows. There are also interval
 * checks keyed by IntervalInfoParams and several reset entry points of different scope.
 */
package app.datasource

import app.config2.IntervalInfoParams
import app.model.SelfPayableStore
import app.model.TradeSession
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import kotlinx.coroutines.flow.Flow

interface SelfPayRepository {
    /**
     * Null and an empty list are distinct results that callers may need to tell apart.
     */
    suspend fun getBasketItems(): List<BasketItem>?

    fun getCardNumber(): String?

    fun getPaymentMethod(): SelfPayableStore?

    fun setPaymentMethod(store: SelfPayableStore)

    /**
     * Paired with setPaymentState; null means no TradeSession has been stored.
     */
    fun getPaymentState(): TradeSession?

    fun setPaymentState(state: TradeSession)

    fun getLastScannedCode(): String?

    fun setLastScannedCode(code: String)

    fun getStoreCode(): String?

    fun setStoreCode(code: String)

    fun getBarcode(): String?

    fun setBarcode(bd: String)

    fun getQrCode(): String?

    fun setQrCode(c: String?)

    fun getTransactionId(): String?

    fun isScanning(): Boolean

    fun setScanning(scanning: Boolean)

    fun isOnline(): Boolean

    fun isSelfPayEnabled(): Boolean

    fun isReady(): Boolean

    /**
     * Nullable, unlike isSelfPayEnabled, so an unset flag is reported as null rather than false.
     */
    fun getSelfPayFlag(): Boolean?

    /**
     * Nullable values, so an unset flag can be told apart from false.
     */
    fun observeOnline(): Flow<Boolean?>

    /**
     * Follows the same nullable convention as observeOnline.
     */
    fun observeScanning(): Flow<Boolean?>

    fun getTimestamp(): Long

    /**
     * Returns Unit? rather than Unit, so an implementation may return null when there is nothing
     * to clear.
     */
    fun clearSession(): Unit?

    fun reset()

    fun resetSelfPay()

    suspend fun checkout()

    fun recordPaymentSuccess()

    fun clearQrCode()

    fun clearLastScannedCode()

    fun clearStoreCode()

    fun clearBarcode()

    fun clearCardNumber()

    /**
     * Takes the same IntervalInfoParams as saveInterval, which records the time that later checks
     * compare against.
     */
    fun isIntervalPassed(params: IntervalInfoParams): Boolean

    fun saveInterval(params: IntervalInfoParams)

    suspend fun removeBasketItem(code: String)

    suspend fun updateBasketItemQuantity(code: String, quantity: Int)

    suspend fun syncSession(): Any?

    suspend fun clearBasketItems()

    suspend fun addBasketItem(item: BasketItem)

    suspend fun findBasketItem(code: String): BasketItem?

    /** JANコードの商品の個数を1つ増やす */
    suspend fun submitCode(code: String)

    fun getSessionId(): String?

    fun clearCart()

    fun stopScan()

    fun refreshBalance(): Unit?

    fun startSession()

    fun resetState()

    /** 注意喚起ダイアログを次回から表示しない状態を保存する */
    fun saveNeverShowAttentionAlert()

    /** 商品スキャン画面の注意文言 */
    fun getScanAttentionText(): String?

    fun isEmpty(): Boolean

    fun reload()

    fun clearPayment()

    fun pauseScan()

    companion object
}
