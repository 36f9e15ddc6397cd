/*
 * Stores self-pay state for the SelfPayRepository contract. Scalar values go to an encrypted
 * SecurePrefs file, and basket lines go to the Room selfPayDao, with their codes and fields
 * encrypted before storage. Interval checks are handed to IntervalChecker. Two StateFlows mirror
 * the stored self-pay and scanning flags so observers see changes made through this class, while
 * the plain getters read the preferences directly. setPaymentState writes a trade session as a
 * group and getPaymentState reads it back; several other members build on that pair. checkout ends
 * a visit by emptying the basket and then wiping every preference except a fixed keep list.
 */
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

    /**
     * All scalar state lives in this one named encrypted store, and checkout reaches its
     * underlying SharedPreferences to wipe it.
     */
    private val preferences = SecurePrefs(context, SECURE_PREFS_NAME)

    /**
     * This flow is seeded from the stored flag at construction, so observers start from the
     * persisted value; null means the flag is unset. Only resetState, recordPaymentSuccess and
     * clearPayment change it, and each also writes the preference, so the two stay in step.
     */
    private val selfPayState: MutableStateFlow<Boolean?> = MutableStateFlow(preferences.getBoolean(KEY_IS_SELFPAY))
    private val selfPayFlow: StateFlow<Boolean?> = selfPayState.asStateFlow()

    /**
     * setScanning sets this flow to the given value, and stopScan, pauseScan, clearSavedValue and
     * clearSession set it to null. clearSession resets only the flow and leaves the stored flag,
     * so isScanning, which reads the preference, can still return true afterwards.
     */
    private val cameraState: MutableStateFlow<Boolean?> = MutableStateFlow(preferences.getBoolean(KEY_IS_SCANNING))
    private val cameraFlow: StateFlow<Boolean?> = cameraState.asStateFlow()

    /**
     * Held only in memory: it is false for each new instance, set to true by startSession, and no
     * member here resets it.
     */
    private var skipFlag: Boolean = false

    companion object {
        private const val KEY_TOTAL_CAHCE_COUNT = "total_cache_count"

        private const val KEY_BARCODE = "barcode"

        private const val KEY_IS_SCANNING = "is_scanning"

        private const val KEY_IS_SELFPAY = "is_selfpay"

        private const val KEY_CAMPAIGN_INFO = "campaign_info"

        private const val KEY_CAMPAIGN_TITLE = "campaign_title"

        private const val KEY_CAMPAIGN_BASE = "campaign_base"

        private const val KEY_AUTH_TOKEN = "auth_token"

        private const val KEY_STORE_CODE = "store_code"

        private const val KEY_STORE_NAME = "store_name"

        private const val KEY_STORE_ADDRESS = "store_address"

        private const val KEY_STORE_TEL = "store_tel"

        private const val KEY_STORE_LAT = "store_lat"

        private const val KEY_STORE_LNG = "store_lng"

        private const val KEY_STORE_TYPE = "store_type"

        private const val KEY_CARD_NUMBER_CACHE = "card_number_cache"

        private const val KEY_SESSION_ID = "session_id"

        private const val KEY_ITEM_STANDEMPTY = "item_stand_empty"

        private const val KEY_START_DATE = "start_date"

        private const val KEY_RETURN_FLAG = "return_flag"

        private const val KEY_RETURN_END_DATE = "return_end_date"

        private const val KEY_TRADE_DATE = "trade_date"

        private const val KEY_LAST_SCANNED_CODE = "last_scanned_code"

        private const val KEY_IS_ONLINE = "is_online"

        private const val SECURE_PREFS_NAME = "7C1E5B3A-2D94-4F6B-8E0A-5B9C3D71A2F6"

        private const val KEY_NEVER_SHOW_ATTENTION_ALERT = "never_show_attention_alert"

        private const val KEY_SCAN_ATTENTION_TEXT = "scan_attention_text"

    }

    override suspend fun submitCode(code: String) {
        // The DAO is keyed by the encrypted code, so the plain code is encrypted first, as in
        // every other basket lookup in this class.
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
        // Returns 0 when nothing is stored, and isExpired then reports the session as expired.
        return preferences.getLong(KEY_SESSION_ID) ?: 0
    }

    /**
     * [getTimestamp] の時刻から60分を超えて経過しているかを返す。
     */
    fun isExpired(): Boolean {
        // The test is strictly greater than 3,600,000 ms. With a stored time of 1,000,000, a clock
        // of 4,600,000 is not expired and a clock of 4,600,001 is.
        return System.currentTimeMillis() - getTimestamp() > TimeUnit.MINUTES.toMillis(60L)
    }

    override fun clearCart() {
        preferences.putInt(0, KEY_SESSION_ID)
    }

    /**
     * Returns true only when the stored flag is exactly true; an unset flag reads as false.
     */
    override fun isScanning(): Boolean = preferences.getBoolean(KEY_IS_SCANNING) == true

    override fun observeScanning(): StateFlow<Boolean?> {
        return cameraFlow
    }

    override fun stopScan() {
        preferences.remove(KEY_IS_SCANNING)
        cameraState.value = null
    }

    /**
     * Null optional fields are skipped rather than removed, so a name or coordinate saved for an
     * earlier store stays in place and getPaymentMethod returns it with this store's code.
     * Coordinates are stored as text.
     */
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

    /**
     * Stored under KEY_TRADE_DATE, which is the same key that getStoreCode reads and
     * clearStoreCode removes.
     */
    override fun setStoreCode(code: String) {
        preferences.putString(KEY_TRADE_DATE, code)
    }

    /**
     * This shares KEY_STORE_CODE with setPaymentMethod, so each overwrites the other's value, and
     * getSessionId and getQrCode both read it.
     */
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
        // Returns null unless a store code is stored; a coordinate that does not parse as a number
        // comes back as null.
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
        return preferences.getString(KEY_TRADE_DATE)
    }

    override fun getCardNumber(): String? {
        return preferences.getString(KEY_CARD_NUMBER_CACHE)
    }

    override fun getSessionId(): String? {
        return preferences.getString(KEY_STORE_CODE)
    }

    override fun getQrCode(): String? {
        return preferences.getString(KEY_STORE_CODE)
    }

    override fun getLastScannedCode(): String? {
        return preferences.getString(KEY_LAST_SCANNED_CODE)
    }

    override suspend fun getBasketItems(): List<BasketItem>? {
        // Maps each row the DAO returns through BasketItemMapper; because map always builds a
        // list, an empty table gives an empty list rather than null.
        return db.selfPayDao.getAll().map(BasketItemMapper::toBasketItem)
    }

    override suspend fun findBasketItem(janCode: String): BasketItem? {
        // Returns null when no row matches the encrypted code.
        return db.selfPayDao.findByJanCode(janCode.toEncryptedString())?.let { BasketItemMapper.toBasketItem(it) }
    }

    override fun isEmpty(): Boolean {
        // Defaults to true when the flag has never been written; reload stores false and
        // refreshBalance stores true.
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
        // Unlike setPaymentMethod, null optional fields are removed here, so an earlier session's
        // start date or cash-back values do not carry over. The current time in milliseconds is
        // then saved as text under KEY_SESSION_ID.
        preferences.run {
            putString(KEY_AUTH_TOKEN, tradeSession.authToken)
            putLong(tradeSession.tradeId, KEY_TOTAL_CAHCE_COUNT)
            tradeSession.startDate?.let { putString(KEY_START_DATE, it) } ?: run { remove(KEY_START_DATE) }
            tradeSession.cashBackStoreFlag?.let { putLong(it, KEY_RETURN_FLAG) } ?: run { remove(KEY_RETURN_FLAG) }
            tradeSession.cashBackLimitedDate?.let { putString(KEY_RETURN_END_DATE, it) } ?: run { remove(KEY_RETURN_END_DATE) }
            putString(KEY_SESSION_ID, System.currentTimeMillis().toString())
        }
    }

    override fun getPaymentState(): TradeSession? {
        val authToken = preferences.getString(KEY_AUTH_TOKEN)
        val tradeId = preferences.getLong(KEY_TOTAL_CAHCE_COUNT)
        val startDate = preferences.getString(KEY_START_DATE)
        val cashBackStoreFlag = preferences.getLong(KEY_RETURN_FLAG)
        val cashBackLimitedDate = preferences.getString(KEY_RETURN_END_DATE)
        // A session needs both the auth token and the trade id, while the other three fields may
        // each be null. After reset removes the token, this returns null even if the start date or
        // cash-back values are still stored.
        return if (authToken != null && tradeId != null) {
            TradeSession(authToken, tradeId, startDate, cashBackStoreFlag, cashBackLimitedDate)
        } else {
            null
        }
    }

    override fun pauseScan() {
        preferences.remove(KEY_IS_SCANNING)
        cameraState.value = null
    }

    fun clearSavedValue() {
        preferences.remove(KEY_IS_SCANNING)
        cameraState.value = null
    }

    override fun resetState() {
        // Writes the preference and the flow together, so observeOnline subscribers see true at
        // once; recordPaymentSuccess does exactly the same.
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

    /**
     * Emits the self-pay flag held in selfPayState; KEY_IS_ONLINE is read only by isOnline.
     */
    override fun observeOnline(): StateFlow<Boolean?> = selfPayFlow

    override fun setScanning(busy: Boolean) {
        preferences.putBoolean(KEY_IS_SCANNING, busy)
        cameraState.value = busy
    }

    override suspend fun clearBasketItems() {
        db.selfPayDao.deleteAll()
    }

    override fun setLastScannedCode(tutorialBody: String) {
        preferences.putString(KEY_LAST_SCANNED_CODE, tutorialBody)
    }

    override fun isOnline(): Boolean {
        return preferences.getBoolean(KEY_IS_ONLINE) == true
    }

    /**
     * This class stores nothing for intervals itself: this call and saveInterval both go to the
     * injected IntervalChecker.
     */
    override fun isIntervalPassed(intervalInfo: IntervalInfoParams) =
        apiCallIntervalManager.isIntervalPassed(intervalInfo)

    override fun saveInterval(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override suspend fun updateBasketItemQuantity(janCode: String, count: Int) {
        db.selfPayDao.setCount(janCode.toEncryptedString(), count)
    }

    override suspend fun addBasketItem(item: BasketItem) {
        // Each field is encrypted before insert: prices go through createLongEntity and the count
        // through toEncryptedInt. The id is left null and both timestamps are set to now.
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

    /**
     * Null whenever getPaymentState is null; otherwise the trade id as decimal text.
     */
    override fun getTransactionId(): String? = getPaymentState()?.tradeId?.toString()

    /** 取引セッションが保存されていれば利用可能 */
    override fun isReady(): Boolean = getPaymentState() != null

    /**
     * Reads the stored flag directly, so it is null when unset, the same value the flow starts
     * with.
     */
    override fun getSelfPayFlag(): Boolean? = preferences.getBoolean(KEY_IS_SELFPAY)

    /** [setPaymentState] で保存した取引セッションを消す */
    override fun reset() {
        preferences.remove(KEY_AUTH_TOKEN)
        preferences.remove(KEY_TOTAL_CAHCE_COUNT)
        preferences.remove(KEY_SESSION_ID)
    }

    override fun resetSelfPay() {
        // Same effect as clearPayment: the stored flag is removed and the flow becomes null.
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
        preferences.remove(KEY_LAST_SCANNED_CODE)
    }

    override fun clearStoreCode() {
        preferences.remove(KEY_TRADE_DATE)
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

    /**
     * Returns the stored TradeSession or null; nothing is fetched from the server.
     */
    override suspend fun syncSession(): Any? = getPaymentState()

    /**
     * バスケットを削除し、除外キー以外の設定値をすべて削除する。
     */
    override suspend fun checkout() {
        // The basket is deleted before the preferences, and it is not restored if the preference
        // wipe fails.
        clearBasketItems()
        // Entries whose key appears in this list keep their values; every other entry in the
        // underlying preferences file is removed.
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

            // Removals are only staged on the editor during the loop, so the map returned by all
            // does not change while it is being iterated.
            prefs.all.forEach { entry ->
                val key: String = entry.key

                if (excludedPrefKeys.contains(key)) return@forEach

                editor.remove(key)
            }

            // commit writes synchronously, and every removal goes through this single call. An
            // exception thrown before it leaves each preference as it was, and the catch discards
            // the exception without reporting it.
            editor.commit()
        } catch (e: Exception) {
            // 失敗時は何もしない
        }
    }
}
