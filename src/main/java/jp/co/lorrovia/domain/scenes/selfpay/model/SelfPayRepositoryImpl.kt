/*
 * Implements the self-pay API on top of a local store (localSource) and a remote payment service
 * (remoteSource). It keeps the trade state, basket, scan time and chosen store in local storage,
 * and calls the remote side for stores, item status, orders and payments. Most remote calls follow
 * the same recovery path: on an ErrorBodyException with result code 99, it requests a new token,
 * saves it into the stored payment state and retries the call once. Most payment methods need a
 * payment state already saved by updateBasketItem, and throw IllegalStateException if none exists.
 */
package jp.co.lorrovia.domain.scenes.selfpay.model

import app.analytics.Beacon
import app.config2.IntervalPresets
import app.config2.PointCard
import app.datasource.LinePayService
import app.datasource.SelfPayRepository
import drawable.Injectable
import app.error.BluetoothException
import app.error.ErrorBodyException
import app.error.LocationException
import app.error.TitledException
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.lorrovia.utils.DateHolder
import app.location.ShopInfo
import app.model.PaymentGateway
import app.model.PaymentMethod
import app.model.PaymentRecord
import app.model.PaymentResult
import app.model.RPayPaymentCompletedInfo
import app.model.RPayPaymentReservedInfo
import app.model.SelfPayableStore
import app.model.TradeSession
import app.model.PaymentUrls
import app.model.WebViewSession
import app.payment2.SelfPayTradeItem
import app.repository.SelfPayApi
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SelfPayRepositoryImpl
    @Injectable
    constructor(
        private val localSource: SelfPayRepository,
        private val remoteSource: LinePayService
    ) : SelfPayApi {
        /**
         * キャッシュバックの対象かどうか
         */
        override val isSelfPayEnabled: Boolean
            get() {
                // Cashback applies only while the scanning flag is set. The first scan time
                // (stored as the barcode by saveScanDate) must fall before the end of the day
                // named by the card number. That limit is capped at cashBackLimit.
                val isScanning = localSource.isScanning()
                if (!isScanning) {
                    return false
                }
                val storeCode = localSource.getBarcode()
                val cardNumber = localSource.getCardNumber()
                if (storeCode.isNullOrEmpty() || cardNumber.isNullOrEmpty()) {
                    return false
                } else {
                    // If either stored string fails to parse, the answer is false, not an error.
                    val leastTime =
                        DateHolder.DateTimeUtils.parseDateTime(storeCode, "yyyyMMddHHmmss", true) ?: return false

                    val leastdate = Date.from(leastTime.toInstant())
                    val consideringTime =
                        DateHolder.DateTimeUtils.parseDateTime(cardNumber, "yyyyMMdd", true) ?: return false
                    val considerdate = Date.from(consideringTime.toInstant())
                    val calendar = Calendar.getInstance()
                    calendar.time = considerdate
                    // Adding one day turns the card date at midnight into the start of the next
                    // day, so any scan during that date still counts.
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    var guessExpiryTime = calendar.time
                    // When cashBackLimit could not be parsed it is null, and the cap is skipped.
                    if (cashBackLimit != null && guessExpiryTime.after(cashBackLimit)) {
                        guessExpiryTime = cashBackLimit
                    }
                    return leastdate.before(guessExpiryTime)
                }
            }

        override fun isLoggedIn(): Boolean = localSource.isReady()

        /**
         * 通常部のセッション有効期限を取得
         *
         * @return 有効期限
         */
        override val expiryTime: Long
            get() = localSource.getTimestamp()

        /**
         * 取引IDを取得
         *
         * @return 取引ID
         */
        override val storeId: String?
            get() = localSource.getTransactionId()

        /**
         * ユーザ識別子を取得
         *
         * @return ユーザ識別子
         */
        override val customerId: String?
            get() = localSource.getSessionId()

        /**
         * セッショントークンを取得
         *
         * @return セッショントークン
         */
        override val sessionToken: String?
            get() = localSource.getQrCode()

        /** キャッシュバック額（切り捨て） */
        override fun convertPoints(point: Long): Long {
            // A zero point count, or a disabled cashback, returns 0 without touching BigDecimal.
            if (point == 0L || !isSelfPayEnabled) {
                return 0
            }
            // The value is rounded down to a whole number. For example, 149 points times 0.02
            // gives 2.98, which becomes 2, and 49 points gives 0.98, which becomes 0.
            return BigDecimal.valueOf(point).multiply(cashBackRate)
                .setScale(0, BigDecimal.ROUND_DOWN).toLong()
        }

        /** 取引日時から60分を超えて経過しているかどうか */
        override fun isTradeExpired(tradeDate: String): Boolean {
            // A trade date that cannot be parsed counts as expired. The check is strictly greater
            // than 60 minutes, so exactly 60 minutes is still valid.
            val orderTime =
                DateHolder.DateTimeUtils.parseDateTime(tradeDate, "yyyyMMddHHmmss", true) ?: return true
            val orderDate = Date.from(orderTime.toInstant())
            return System.currentTimeMillis() - orderDate.time > TimeUnit.MINUTES.toMillis(60L)
        }

        /**
         * 通常部のセッションの有効判定
         *
         * @return 有効ならばtrue
         */
        override suspend fun isPaymentAvailable(): Boolean {
            // Returns true only when the local store reports neither online nor self-pay enabled.
            if (localSource.isOnline()) {
                return false
            }
            return if (localSource.isSelfPayEnabled()) false else true
        }

        /**
         * 通常部のセッション状態を取得
         *
         * @return 有効ならばtrue
         */
        override val selfPayState: Flow<Boolean> =
            combine(localSource.observeScanning(), localSource.observeOnline()) { scanning, online ->
                (scanning ?: online) == true
            }

        /**
         * 対応店舗情報を取得
         * @param storeCode 店舗ID
         * @return 店舗情報
         */
        override suspend fun fetchCoupon(storeCode: String): SelfPayableStore {
            // Any failure of the direct lookup falls through to the store list. This includes a
            // store with no code, which makes toStoreInfo throw.
            try {
                val storeInfo = remoteSource.fetchProductInfo(storeCode).toStoreInfo()
                localSource.setPaymentMethod(storeInfo)
                return storeInfo
            } catch (exception: Exception) {
                // 取得できなければ店舗一覧から探す
            }

            // Entries in the config that are not SelfPayableStore are dropped, and a null or
            // non-list config gives an empty list.
            val stores = (remoteSource.fetchConfig() as? List<*>).orEmpty().filterIsInstance<SelfPayableStore>()
            val baseStoreList = stores.filter { it.storeCode == storeCode }

            // The first matching store is saved as the current payment method. When nothing
            // matches, it throws LocationException.
            return baseStoreList.firstOrNull()?.also {
                localSource.setPaymentMethod(it)
                return it
            } ?: throw LocationException()
        }

        override suspend fun findBasketItem(code: String): BasketItem {
            // A code already in the local basket is answered locally with no network call. Its
            // code is still submitted and the scan date is still recorded.
            localSource.findBasketItem(code)?.let {
                localSource.submitCode(it.janCode)
                saveScanDate(it)
                return it
            }
            // A new code needs a saved payment state for its trade id and token.
            val paymentState = localSource.getPaymentState() ?: throw IllegalStateException()
            val status = try {
                remoteSource.fetchStatus(code, paymentState.tradeId, paymentState.authToken) ?: throw IllegalStateException()
            } catch (e: ErrorBodyException) {
                // Only result code 99 leads to a token refresh and one retry. The new token is
                // saved before retrying, so later calls use it too.
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(paymentState.tradeId.toString())
                paymentState.authToken = authToken
                localSource.setPaymentState(paymentState)
                remoteSource.fetchStatus(code, paymentState.tradeId, paymentState.authToken) ?: throw IllegalStateException()
            }
            // A newly fetched item starts with a count of 1 and is added to the local basket
            // before it is returned.
            val newItem = BasketItem(code, status.receiptCode, status.amount, status.completedTime, status.signature, 1)
            localSource.addBasketItem(newItem)
            saveScanDate(newItem)
            return newItem
        }

        /** スキャン日時が未保存ならば商品のスキャン日時を保存する */
        fun saveScanDate(item: BasketItem) {
            // Only the first scan date is kept. Later items do not overwrite it while a barcode
            // value is stored, and this value is what isSelfPayEnabled compares.
            if (localSource.getBarcode().isNullOrEmpty()) {
                item.scanDate?.let { localSource.setBarcode(it) }
            }
        }

        override suspend fun updateBasketItem(code: String, store: SelfPayableStore): TradeSession {
            // Local basket, cart and scan state are cleared before any network call, so they stay
            // cleared even if the token or submit call fails.
            localSource.clearBasketItems()
            localSource.clearCart()
            localSource.stopScan()
            val authToken = requestToken(code)
            // The returned trade session becomes the stored payment state that the later order and
            // payment calls read.
            with(remoteSource.submitPayment(code, authToken, store)) {
                localSource.setPaymentState(this)
                return@updateBasketItem this
            }
        }

        override suspend fun updateQuantity(code: String, quantity: Int) {
            localSource.updateBasketItemQuantity(code, quantity)
        }

        override fun isRegistered(storeCode: String): Boolean {
            // The check matches substrings, not whole codes. Any code containing "49" anywhere,
            // such as "1490", is treated as not registered.
            excludedStoreCodes.forEach { if (storeCode.contains(it)) return false }
            return true
        }


        override suspend fun clearBasket() {
            // Runs at most once per the hourly interval preset.
            if (!localSource.isIntervalPassed(IntervalPresets.HourlyAltIntervals.hourlyAltInterval)) {
                return
            }
            // Failures are swallowed by runCatching, and the interval is saved only on success, so
            // a failed fetch is retried on the next call. A null session still counts as success
            // and resets the interval.
            runCatching { remoteSource.fetchSession() }.onSuccess { session ->
                session?.customerId?.let { localSource.setLastScannedCode(it) }
                session?.merchantId?.let { localSource.setQrCode(it) }
                localSource.saveInterval(IntervalPresets.HourlyAltIntervals.hourlyAltInterval)
            }
        }

        // - RPay
        override suspend fun submitPayment(
            code: String,
            info: RPayPaymentCompletedInfo
        ): PaymentResult {
            val paymentState = localSource.getPaymentState() ?: throw IllegalStateException()
            val userId = localSource.getSessionId() ?: throw IllegalStateException()
            val paymentResult = try {
                // A response that is not a PaymentGateway is treated as an error, the same as a
                // missing one.
                remoteSource.requestLinePayPayment(paymentState.tradeId, PaymentMethod.RAKUTEN_PAY, code, info, paymentState.authToken) as? PaymentGateway ?: throw IllegalStateException()
            } catch (e: ErrorBodyException) {
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(paymentState.tradeId.toString())
                paymentState.authToken = authToken
                localSource.setPaymentState(paymentState)
                remoteSource.requestLinePayPayment(paymentState.tradeId, PaymentMethod.RAKUTEN_PAY, code, info, paymentState.authToken) as? PaymentGateway ?: throw IllegalStateException()
            }
            // The gateway's token is both saved as the store code and returned as the third field
            // of the trade item, so a missing token throws after any earlier save.
            paymentResult.authToken?.let { localSource.setStoreCode(it) }
            val storeId = localSource.getStoreCode()
            val barcode = paymentResult.authToken ?: throw IllegalStateException()

            return SelfPayTradeItem(paymentState.tradeId.toString(), userId, barcode)
        }

        override suspend fun cancelOrder() {
            localSource.refreshBalance()
        }

        override suspend fun prepareOrder(items: List<BasketItem>, pointCard: PointCard?, code: String): RPayPaymentReservedInfo {
            val trade = localSource.getPaymentState() ?: throw IllegalStateException()
            // Reserves a payment by sending the basket with the payment-method constant
            // RAKUTEN_PAY and the same code-99 single retry.
            val url = try {
                (remoteSource.sendOrder(PaymentMethod.RAKUTEN_PAY, items, trade, pointCard) as? PaymentUrls ?: throw IllegalStateException())
            } catch (e: ErrorBodyException) {
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(trade.tradeId.toString())
                trade.authToken = authToken
                localSource.setPaymentState(trade)
                (remoteSource.sendOrder(PaymentMethod.RAKUTEN_PAY, items, trade, pointCard) as? PaymentUrls ?: throw IllegalStateException())
            }
            // Both URLs are required. The cancel URL is returned as the gateway code and the
            // return URL as the transaction id.
            val urlErr = url.cancelUrl ?: throw IllegalStateException()
            val urlTick = url.returnUrl ?: throw IllegalStateException()
            return RPayPaymentReservedInfo(gatewayCode = urlErr, transactionId = urlTick)
        }

        override suspend fun checkoutBasket(
            items: List<BasketItem>,
            barcodeReader: PointCard?,
            phoneNumber: String
        ): PaymentResult {
            val trade = localSource.getPaymentState() ?: throw IllegalStateException()
            val userId = localSource.getSessionId() ?: throw IllegalStateException()
            // Unlike the other order calls, a response that is not PaymentUrls is not an error
            // here. The result is just null, and no new token is saved.
            val tradeResult = try {
                (remoteSource.sendOrder(PaymentMethod.CREDIT_CARD, items, trade, barcodeReader) as? PaymentUrls)
            } catch (e: ErrorBodyException) {
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(trade.tradeId.toString())
                trade.authToken = authToken
                localSource.setPaymentState(trade)
                (remoteSource.sendOrder(PaymentMethod.CREDIT_CARD, items, trade, barcodeReader) as? PaymentUrls)
            }
            tradeResult?.let {
                it.authToken?.let { token -> localSource.setStoreCode(token) }
            }
            // Falls back to any store code saved by an earlier payment. It throws TitledException
            // only when none has ever been stored.
            val storeId = localSource.getStoreCode()
                ?: throw TitledException("\u53d6\u5f15\u60c5\u5831\u304c\u4e0d\u6b63\u3067\u3059")
            return SelfPayTradeItem(trade.tradeId.toString(), userId, storeId)
        }

        override fun resetSession() {
            localSource.startSession()
        }

        override fun calculateTotal(basketItems: List<BasketItem>): Long {
            // Items with a null price are skipped rather than counted as zero. For example, prices
            // 100 with count 2, null with count 3, and 50 with count 1 give 250.
            return basketItems.asSequence()
                .mapNotNull { item -> item.price?.let { it * item.count } }
                .fold(0L) { acc, value -> acc + value }
        }

        override fun clearCache() {
            localSource.resetState()
        }

        override suspend fun confirmPayment() {
            localSource.checkout()
        }

        // Each WebView session gets a freshly requested token for the given code.
        override suspend fun fetchBarcode(code: String): WebViewSession {
            val token = requestToken(code)
            val goodsUrl = remoteSource.buildUrl(code, "2")
            return WebViewSession(token, goodsUrl)
        }

        override suspend fun fetchOrderStatus(tradeId: String): WebViewSession {
            val token = requestToken(tradeId)
            val statusUrl = remoteSource.buildUrl(tradeId, "1")
            return WebViewSession(token, statusUrl)
        }

        override suspend fun fetchPaymentResult(tradeId: String): WebViewSession {
            val authToken = requestToken(tradeId)
            // The payment result and receipt pages build their URLs with encodeParam and
            // formatAmount instead of buildUrl.
            val paymentUrl = remoteSource.encodeParam(tradeId)
            return WebViewSession(authToken, paymentUrl)
        }

        override suspend fun fetchReceipt(tradeId: Long): WebViewSession {
            val authToken = requestToken(tradeId.toString())
            val goodsUrl = remoteSource.formatAmount(tradeId)
            return WebViewSession(authToken, goodsUrl)
        }

        override suspend fun fetchProduct(code: String): PaymentResult {
            val paymentState = localSource.getPaymentState() ?: throw IllegalStateException()
            val userId = localSource.getSessionId() ?: throw IllegalStateException()
            val result = try {
                // Same flow as submitPayment, but the payment goes through the LINE Pay helper
                // with the current trade id and token.
                LinePayService.LinePayHelper.payWithLinePay(remoteSource, paymentState.tradeId, code, paymentState.authToken) as? PaymentGateway ?: throw IllegalStateException()
            } catch (e: ErrorBodyException) {
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(paymentState.tradeId.toString())
                paymentState.authToken = authToken
                localSource.setPaymentState(paymentState)
                LinePayService.LinePayHelper.payWithLinePay(remoteSource, paymentState.tradeId, code, paymentState.authToken) as? PaymentGateway ?: throw IllegalStateException()
            }
            result.authToken?.let { localSource.setStoreCode(it) }
            val storeId = result.authToken ?: throw IllegalStateException()
            return SelfPayTradeItem(paymentState.tradeId.toString(), userId, storeId)
        }

        override suspend fun createPaymentToken(items: List<BasketItem>, pointCard: PointCard?, code: String): String {
            val trade = localSource.getPaymentState() ?: throw IllegalStateException()
            // Sends the basket with the payment-method constant LINE_PAY. The error URL from the
            // response is what this method returns, and a missing one throws.
            val url = try {
                (remoteSource.sendOrder(PaymentMethod.LINE_PAY, items, trade, pointCard) as? PaymentUrls ?: throw IllegalStateException())
            } catch (e: ErrorBodyException) {
                if (e.errorBody.resultCode != 99) throw e
                val authToken = requestToken(trade.tradeId.toString())
                trade.authToken = authToken
                localSource.setPaymentState(trade)
                (remoteSource.sendOrder(PaymentMethod.LINE_PAY, items, trade, pointCard) as? PaymentUrls ?: throw IllegalStateException())
            }
            url.errorUrl?.let { return it } ?: throw IllegalStateException()
        }

        override suspend fun loadBasketItems(): List<BasketItem> {
            // A null basket gives an empty list, and items whose count has dropped to 0 or below
            // are hidden.
            return localSource.getBasketItems().orEmpty().filter { it.count > 0 }
        }

        override suspend fun searchProducts(query: String, page: Int, authToken: String?): Pair<List<PaymentRecord>, String> {
            // A caller-supplied token is reused for paging. The token actually used is returned
            // with the records so the caller can pass it to the next page.
            val token = authToken ?: requestToken(query)
            return try {
                Pair(remoteSource.fetchHistory(query, page, token).orEmpty(), token)
            } catch (e: ErrorBodyException) {
                // On code 99 a fresh token is requested and returned, replacing whichever token
                // failed.
                if (e.errorBody.resultCode != 99) throw e
                val fallbackToken = requestToken(query)
                Pair(remoteSource.fetchHistory(query, page, fallbackToken).orEmpty(), fallbackToken)
            }
        }

        override val checkoutInfo: SelfPayableStore?
            get() = localSource.getPaymentMethod()

        override fun saveNeverShowAttentionAlert() {
            localSource.saveNeverShowAttentionAlert()
        }

        override fun getHtmlParameter(): String? =
            localSource.getScanAttentionText()?.replace("\n", "<br>")

        override fun setOfflineMode(offline: Boolean) {
            // Writes the same scanning flag that isSelfPayEnabled and selfPayState read.
            localSource.setScanning(offline)
        }


        override suspend fun verifyReceipt(beacon: Beacon): SelfPayableStore {
            // A beacon with no ticket id fails with BluetoothException.
            val tradeId = remoteSource.fetchTicket(beacon) ?: throw BluetoothException()
            val products = remoteSource.fetchProducts(tradeId)

            // 先頭の店舗が利用可能ならばそれを使う
            products?.firstOrNull()?.takeIf { it.isAvailable }?.let {
                val successProduct = it.toStoreInfo()
                localSource.setPaymentMethod(successProduct)
                return successProduct
            }

            val stores = (remoteSource.fetchConfig() as? List<*>).orEmpty().filterIsInstance<SelfPayableStore>()
            val successProducts = stores.asSequence()
                .filter { it.storeExternalId == tradeId }
                .firstOrNull()

            // A store found either way is saved as the current payment method. When neither path
            // finds one, it throws BluetoothException.
            return successProducts?.also {
                localSource.setPaymentMethod(it)
            } ?: throw BluetoothException()
        }

        fun ShopInfo.toStoreInfo(): SelfPayableStore {
            // A store code is required. Latitude or longitude text that is not numeric becomes
            // null instead of failing.
            return SelfPayableStore(
                storeCode = storeCode ?: throw IllegalStateException(),
                storeName = name,
                storeAddress = address,
                storeTel = tel,
                storeLat = lat?.toDoubleOrNull(),
                storeLng = lon?.toDoubleOrNull()
            )
        }

        /** 認証トークンを要求する。トークンが得られなければ異常とする */
        private suspend fun requestToken(code: String): String =
            remoteSource.requestPaymentToken(code) as? String ?: throw IllegalStateException()

        companion object {
            // Parsed once when the class loads. If parsing fails the value is null and the
            // cashback window has no cap.
            val cashBackLimit =
                DateHolder.DateTimeUtils.parseDateTime("20200630235959", "yyyyMMddHHmmss", true)?.let {
                    Date.from(it.toInstant())
                }

            // Rate used by convertPoints, kept as a BigDecimal so the product is exact before
            // rounding down.
            val cashBackRate = BigDecimal("0.02")

            // Matched as substrings by isRegistered.
            val excludedStoreCodes = arrayOf("49")
        }
    }
