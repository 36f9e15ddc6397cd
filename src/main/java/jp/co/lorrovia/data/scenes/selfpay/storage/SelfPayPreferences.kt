package jp.co.lorrovia.data.scenes.selfpay.storage

import android.content.Context
import app.di.provider.IntervalChecker
import app.config2.IntervalInfoParams
import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.lorrovia.extensions.createLongEntity
import jp.co.lorrovia.extensions.toEncryptedInt
import jp.co.lorrovia.extensions.toEncryptedString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.prefs2.SecurePrefs
import app.selfpay.mapping.BasketItemMapper
import app.model.SelfPayableStore
import app.model.TradeSession
import app.datasource.SelfPayRepository
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit

/**
 * セルフペイの状態を [SecurePrefs] とローカル DB に保存する [SelfPayRepository] の実装。
 */
class SelfPayPreferences @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker,
) : SelfPayRepository {

    private val preferences = SecurePrefs(context, SECURE_PREFS_NAME)

    private val selfPayState: MutableStateFlow<Boolean?> = MutableStateFlow(preferences.getBoolean(KEY_IS_SELFPAY))
    private val selfPayFlow: StateFlow<Boolean?> = selfPayState.asStateFlow()

    private val cameraState: MutableStateFlow<Boolean?> = MutableStateFlow(preferences.getBoolean(KEY_IS_SCANNING))
    private val cameraFlow: StateFlow<Boolean?> = cameraState.asStateFlow()

    private var skipFlag: Boolean = false

    companion object {
        private const val KEY_TOTAL_CAHCE_COUNT = ""

        private const val KEY_BARCODE = ""

        private const val KEY_IS_SCANNING = ""

        private const val KEY_IS_SELFPAY = ""

        private const val KEY_CAMPAIGN_INFO = ""

        private const val KEY_CAMPAIGN_TITLE = ""

        private const val KEY_CAMPAIGN_BASE = ""

        private const val KEY_AUTH_TOKEN = ""

        private const val KEY_STORE_CODE = ""

        private const val KEY_STORE_NAME = ""

        private const val KEY_STORE_ADDRESS = ""

        private const val KEY_STORE_TEL = ""

        private const val KEY_STORE_LAT = ""

        private const val KEY_STORE_LNG = ""

        private const val KEY_STORE_TYPE = ""

        private const val KEY_CARD_NUMBER_CACHE = ""

        private const val KEY_SESSION_ID = ""

        private const val KEY_ITEM_STANDEMPTY = ""

        private const val SECURE_PREFS_NAME = ""

        private const val KEY_NEVER_SHOW_ATTENTION_ALERT = "never_show_attention_alert"

        private const val KEY_SCAN_ATTENTION_TEXT = "scan_attention_text"

    }

    override suspend fun submitCode(code: String) {
        db.selfPayDao.incrementCount(code.toEncryptedString())
    }

    override fun startSession() {
        skipFlag = true
    }

    override fun isSelfPayEnabled(): Boolean {
        return skipFlag
    }

    override fun clearSession(): Unit? {
        preferences.remove(KEY_TOTAL_CAHCE_COUNT)
        cameraState.value = null
        return Unit
    }

    override fun getTimestamp(): Long {
        return preferences.getLong(KEY_TOTAL_CAHCE_COUNT) ?: 0
    }

    /**
     * [getTimestamp] の時刻から60分を超えて経過しているかを返す。
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() - getTimestamp() > TimeUnit.MINUTES.toMillis(60L)
    }

    override fun clearCart() {
        preferences.putInt(0, KEY_TOTAL_CAHCE_COUNT)
    }

    override fun isScanning(): Boolean = (preferences.getInt(KEY_IS_SCANNING) ?: 0) == 1

    override fun observeScanning(): StateFlow<Boolean?> {
        return cameraFlow
    }

    override fun stopScan() {
        preferences.remove(KEY_IS_SCANNING)
    }

    override fun setPaymentMethod(selfPayableStore: SelfPayableStore) {
        preferences.run {
            putString(KEY_STORE_CODE, selfPayableStore.storeCode)
            selfPayableStore.storeName?.let { putString(KEY_STORE_NAME, it) }
            selfPayableStore.storeAddress?.let { putString(KEY_STORE_ADDRESS, it) }
            selfPayableStore.storeTel?.let { putString(KEY_STORE_TEL, it) }
            selfPayableStore.storeLat?.let { putString(KEY_STORE_LAT, it.toString()) }
            selfPayableStore.storeLng?.let { putString(KEY_STORE_LNG, it.toString()) }
            selfPayableStore.storeType?.let { putString(KEY_STORE_TYPE, it) }
        }
    }

    override fun setStoreCode(code: String) {
        preferences.putString(KEY_STORE_CODE, code)
    }

    override fun setQrCode(cameraPromotion: String?) {
        // null は保存済みの値を消す
        cameraPromotion?.let { preferences.putString(KEY_STORE_CODE, it) } ?: preferences.remove(KEY_STORE_CODE)
    }

    override fun setBarcode(scanTime: String) {
        preferences.putString(KEY_BARCODE, scanTime)
    }

    override fun getBarcode(): String? {
        return preferences.getString(KEY_BARCODE)
    }

    override fun getPaymentMethod(): SelfPayableStore? = preferences.run {
        getString(KEY_STORE_CODE)?.let {
            SelfPayableStore(
                storeCode = it,
                storeName = getString(KEY_STORE_NAME),
                storeAddress = getString(KEY_STORE_ADDRESS),
                storeTel = getString(KEY_STORE_TEL),
                storeLat = getString(KEY_STORE_LAT)?.toDoubleOrNull(),
                storeLng = getString(KEY_STORE_LNG)?.toDoubleOrNull(),
                storeType = getString(KEY_STORE_TYPE),
            )
        }
    }

    override fun getStoreCode(): String? {
        return preferences.getString(KEY_STORE_CODE)
    }

    override fun getCardNumber(): String? {
        return preferences.getString(KEY_CARD_NUMBER_CACHE)
    }

    override fun getSessionId(): String? {
        return preferences.getString(KEY_SESSION_ID)
    }

    override fun getQrCode(): String? {
        return preferences.getString(KEY_STORE_CODE)
    }

    override fun getLastScannedCode(): String? {
        return preferences.getString("")
    }

    override suspend fun getBasketItems(): List<BasketItem>? {
        return db.selfPayDao.getAll().map(BasketItemMapper::toBasketItem)
    }

    override suspend fun findBasketItem(janCode: String): BasketItem? {
        return db.selfPayDao.findByJanCode(janCode.toEncryptedString())?.let { BasketItemMapper.toBasketItem(it) }
    }

    override fun isEmpty(): Boolean {
        return preferences.getBoolean(KEY_ITEM_STANDEMPTY) ?: true
    }

    override fun reload() {
        preferences.putBoolean(KEY_ITEM_STANDEMPTY, false)
    }

    override fun refreshBalance(): Unit? {
        preferences.putBoolean(KEY_ITEM_STANDEMPTY, true)
        return Unit
    }

    override fun setPaymentState(tradeSession: TradeSession) {
        preferences.run {
            putString(KEY_AUTH_TOKEN, tradeSession.authToken)
            putLong(tradeSession.tradeId, KEY_TOTAL_CAHCE_COUNT)
            tradeSession.startDate?.let { putString(KEY_AUTH_TOKEN, it) } ?: run { remove(KEY_AUTH_TOKEN) }
            tradeSession.cashBackStoreFlag?.let { putLong(it, KEY_TOTAL_CAHCE_COUNT) } ?: run { remove(KEY_TOTAL_CAHCE_COUNT) }
            tradeSession.cashBackLimitedDate?.let { putString(KEY_AUTH_TOKEN, it) } ?: run { remove(KEY_AUTH_TOKEN) }
            putString(KEY_SESSION_ID, System.currentTimeMillis().toString())
        }
    }

    override fun getPaymentState(): TradeSession? {
        val authToken = preferences.getString(KEY_AUTH_TOKEN)
        val tradeId = preferences.getLong(KEY_TOTAL_CAHCE_COUNT)
        val startDate = preferences.getString(KEY_AUTH_TOKEN)
        val cashBackStoreFlag = preferences.getLong(KEY_TOTAL_CAHCE_COUNT)
        val cashBackLimitedDate = preferences.getString(KEY_AUTH_TOKEN)
        return if (authToken != null && tradeId != null) {
            TradeSession(authToken, tradeId, startDate, cashBackStoreFlag, cashBackLimitedDate)
        } else {
            null
        }
    }

    override fun pauseScan() {
        preferences.remove(KEY_IS_SCANNING)
    }

    fun clearSavedValue() {
        preferences.remove(KEY_IS_SCANNING)
    }

    override fun resetState() {
        preferences.putBoolean(KEY_IS_SELFPAY, true)
        selfPayState.value = true
    }

    override fun getScanAttentionText(): String? = preferences.getString(KEY_SCAN_ATTENTION_TEXT)

    override fun saveNeverShowAttentionAlert() {
        preferences.putBoolean(KEY_NEVER_SHOW_ATTENTION_ALERT, true)
    }

    override fun clearPayment() {
        preferences.remove(KEY_IS_SELFPAY)
        selfPayState.value = null
    }

    override fun observeOnline(): StateFlow<Boolean?> = selfPayFlow

    override fun setScanning(busy: Boolean) {
        preferences.putBoolean(KEY_IS_SCANNING, busy)
        cameraState.value = busy
    }

    override suspend fun clearBasketItems() {
        db.selfPayDao.deleteAll()
    }

    override fun setLastScannedCode(tutorialBody: String) {
        preferences.putString("", tutorialBody)
    }

    override fun isOnline(): Boolean {
        return preferences.getBoolean("") == true
    }

    override fun isIntervalPassed(intervalInfo: IntervalInfoParams) =
        apiCallIntervalManager.isIntervalPassed(intervalInfo)

    override fun saveInterval(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override suspend fun updateBasketItemQuantity(janCode: String, count: Int) {
        db.selfPayDao.setCount(janCode.toEncryptedString(), count)
    }

    override suspend fun addBasketItem(item: BasketItem) {
        db.selfPayDao.insert(
            BasketItemEntity(
                id = null,
                janCode = item.janCode.toEncryptedString(),
                productName = item.productName?.toEncryptedString(),
                price = item.price?.let { createLongEntity(it) },
                priceWithoutTax = item.priceWithoutTax?.let { createLongEntity(it) },
                scanDate = item.scanDate?.toEncryptedString(),
                count = item.count.toEncryptedInt(),
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now(),
            ),
        )
    }

    override fun getTransactionId(): String? = getPaymentState()?.tradeId?.toString()

    /** 取引セッションが保存されていれば利用可能 */
    override fun isReady(): Boolean = getPaymentState() != null

    override fun getSelfPayFlag(): Boolean? = preferences.getBoolean(KEY_IS_SELFPAY)

    /** [setPaymentState] で保存した取引セッションを消す */
    override fun reset() {
        preferences.remove(KEY_AUTH_TOKEN)
        preferences.remove(KEY_TOTAL_CAHCE_COUNT)
        preferences.remove(KEY_SESSION_ID)
    }

    override fun resetSelfPay() {
        clearPayment()
    }

    override fun recordPaymentSuccess() {
        preferences.putBoolean(KEY_IS_SELFPAY, true)
        selfPayState.value = true
    }

    override fun clearQrCode() {
        preferences.remove(KEY_STORE_CODE)
    }

    override fun clearLastScannedCode() {
        preferences.remove("")
    }

    override fun clearStoreCode() {
        preferences.remove(KEY_STORE_CODE)
    }

    override fun clearBarcode() {
        preferences.remove(KEY_BARCODE)
    }

    override fun clearCardNumber() {
        preferences.remove(KEY_CARD_NUMBER_CACHE)
    }

    /** 個数を0にする。個数0の商品はカートに表示されない */
    override suspend fun removeBasketItem(code: String) {
        db.selfPayDao.setCount(code.toEncryptedString(), 0)
    }

    override suspend fun syncSession(): Any? = getPaymentState()

    /**
     * バスケットを削除し、除外キー以外の設定値をすべて削除する。
     */
    override suspend fun checkout() {
        clearBasketItems()
        val excludedPrefKeys = listOf(
            KEY_TOTAL_CAHCE_COUNT,
            KEY_BARCODE,
            KEY_IS_SCANNING,
            KEY_IS_SELFPAY,
            KEY_CAMPAIGN_INFO,
            KEY_CAMPAIGN_TITLE,
            KEY_CAMPAIGN_BASE,
        )
        val prefs = preferences.sharedPrefs

        try {
            val editor = prefs.edit()

            prefs.all.forEach { entry ->
                val key: String = entry.key

                if (excludedPrefKeys.contains(key)) return@forEach

                editor.remove(key)
            }

            editor.commit()
        } catch (e: Exception) {
            // 失敗時は何もしない
        }
    }
}
