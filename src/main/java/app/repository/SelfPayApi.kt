package app.repository

import app.config2.PointCard
import app.analytics.Beacon
import app.error.BeaconException
import app.error.CheckoutException
import app.error.CouponException
import app.error.SelfPayApiException
import app.model.PaymentRecord
import app.model.PaymentResult
import app.model.RPayPaymentCompletedInfo
import app.model.RPayPaymentReservedInfo
import app.model.SelfPayableStore
import app.model.TradeSession
import app.model.WebViewSession
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.lorrovia.domain.scenes.selfpay.model.AvailabilityFlow

/**
 * セルフ決済 API クライアントインターフェース.
 */
interface SelfPayApi {
    // ─── 認証・セッション ───

    /** セッションが有効か */
    fun isLoggedIn(): Boolean

    /** セッションを無効化する (ログアウト). */
    fun resetSession()

    /** 現在の会員のセッショントークン情報を取得する. */
    fun getSessionToken(): String?

    // ─── バーコード・商品・クーポン取得 ───

    /**
     * バーコードの変換情報をサーバで取得する.
     * 非同期で処理を行う.
     *
     * @param barcode バーコード情報
     */
    suspend fun fetchBarcode(barcode: String): WebViewSession?

    /**
     * 商品情報＋非クーポンデータを取得する
     * @param productId 商品ID
     * @return PaymentResult 商品情報＋非クーポンデータ
     */
    @Throws(SelfPayApiException::class)
    suspend fun fetchProduct(productId: String): PaymentResult?

    /**
     * WEB画面用の支払いID情報を取得する.
     *
     * @param paymentId 支払いID情報
     * @return WebViewSession WEB画面用の支払い情報
     */
    suspend fun fetchPaymentResult(paymentId: String): WebViewSession?

    /**
     * クーポン情報を取得する.
     *
     * @param couponId クーポンID.
     * @return SelfPayableStore セルフ決済クーポンが利用可能な店舗
     */
    @Throws(CouponException::class)
    suspend fun fetchCoupon(couponId: String): SelfPayableStore?

    /**
     * ビーコン情報から店舗を取得する.
     *
     * @param beacon ビーコン情報
     */
    @Throws(BeaconException::class)
    suspend fun fetchStoreByBeacon(beacon: Beacon): SelfPayableStore?

    /**
     * WEB画面用の支払い関連のURL情報を取得する.
     *
     * @param orderId 決済ID
     * @return WebViewSession WEB画面用の決済関連URL情報
     */
    suspend fun fetchOrderStatus(orderId: String): WebViewSession?

    /**
     * WEB画面(Section)用のレシート情報を取得する.
     *
     * @param paymentId 支払いID
     */
    suspend fun fetchReceipt(paymentId: Long): WebViewSession?

    // ─── カート操作 ───

    /**
     * カートの商品を取得する.
     *
     * @return カートの商品一覧. 失敗した場合はnull.
     */
    suspend fun loadBasketItems(): List<BasketItem?>?

    /**
     * 店舗を指定して取引セッションを開始する.
     *
     * @param id ID
     * @param store 店舗
     */
    suspend fun startTradeSession(id: String, store: SelfPayableStore): TradeSession?

    /**
     * カートの商品を更新する.
     *
     * @param janCode JANコード
     * @param count 個数
     */
    suspend fun updateQuantity(janCode: String, count: Int)

    /**
     * カートの商品を全削除する.
     */
    suspend fun clearBasket()

    /**
     * カートの商品を取得する（JANコード指定）.
     *
     * @param janCode JANコード
     * @return カート情報. 見つからなかった場合はnull
     */
    @Throws(SelfPayApiException::class)
    suspend fun findBasketItem(janCode: String): BasketItem?

    // ─── チェックアウト ───

    /**
     * 会計ページURLを取得する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return WEB会計ページURL. 失敗した場合はnull.
     */
    @Throws(SelfPayApiException::class, CheckoutException::class)
    suspend fun checkoutBasket(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): PaymentResult?

    /**
     * 注文を確定する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return 注文情報. 失敗した場合はnull.
     */
    @Throws(SelfPayApiException::class)
    suspend fun placeOrder(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): RPayPaymentReservedInfo?

    /** 注文をキャンセルする. */
    suspend fun cancelOrder()

    /**
     * APIレスポンスへの[RPayPaymentCompletedInfo]設定と、決済完了画面のURL要求を行う
     *
     * @param orderId 決済リクエストのID
     * @param completedInfo リクエストに必要な情報
     * @return [PaymentResult] 決済完了画面のWEBページURL.
     */
    @Throws(SelfPayApiException::class)
    suspend fun submitPayment(
        orderId: String,
        completedInfo: RPayPaymentCompletedInfo,
    ): PaymentResult?

    /** 支払いを承認する. */
    suspend fun confirmPayment()

    /**
     * 会計トークンを発行する.
     *
     * @param basketItems カードの商品一覧
     * @param pointCard 使用するポイントカード（nullで割引なし）
     * @param payMethod 支払い方法
     * @return 会計トークン. 失敗した場合はnull.
     */
    @Throws(SelfPayApiException::class)
    suspend fun createPaymentToken(
        basketItems: List<BasketItem>,
        pointCard: PointCard?,
        payMethod: String,
    ): String?

    // ─── 検索 ───

    /**
     * 商品を検索する.
     *
     * @param query 検索キーワード (商品名 or JANコード)
     * @param categoryCode カテゴリコード
     * @return 検索結果商品一覧. 失敗した場合はnull.
     */
    @Throws(SelfPayApiException::class)
    suspend fun searchProducts(
        query: String,
        limit: Int,
        categoryCode: String?,
    ): Pair<List<PaymentRecord>, String>?

    // ─── ユーティリティ ───

    /**
     * JANコードが有効かどうかを判定する.
     *
     * @param barcode JANコード
     * @return 有効な場合はtrue
     */
    fun isCodeValid(barcode: String): Boolean

    /**
     * Not a suspend function, unlike the fetch calls, so it can be called outside a coroutine.
     */
    fun isAvailableStore(storeCode: String): Boolean

    /**
     * 今回の合計ポイント数を計算する.
     *
     * @return ポイント数
     */
    fun calculateTotal(basketItems: List<BasketItem>): Long

    /**
     * 設定されたポイント数を換金する.
     *
     * @param points 使用ポイント数
     * @return 換算額 (JPY)
     */
    fun convertPoints(points: Long): Long

    /**
     * ローカルキャッシュをクリアする.
     */
    fun clearCache()

    /** オフラインモードを設定する. */
    fun setOfflineMode(enabled: Boolean)

    /**
     * セルフ決済の利用可否状態(ストア購入/自社API利用可)を取得する
     */
    fun getSelfPayState(): AvailabilityFlow

    /**
     * セルフ決済が利用可能かどうかを取得する
     */
    fun isSelfPayEnabled(): Boolean

    /**
     * Returns a plain Long with no null case, so the type gives callers no way to tell an absent
     * date apart.
     */
    fun getExpiredDate(): Long

    /**
     * Nullable, so callers must handle the case where no code is returned.
     */
    fun getITFCode(): String?

    /**
     * 自社API利用可否状態を取得する
     */
    suspend fun updateGoodsDivList(): Boolean?

    /**
     * オートリカバリ開始
     */
    fun startAutoRecovery(): SelfPayableStore?

    fun getBuyingStoreName(): String?

    companion object
}
